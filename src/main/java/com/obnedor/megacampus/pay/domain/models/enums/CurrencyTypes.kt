/*
 * Holds the ruble's numeric currency code as a string constant.
 */
package com.obnedor.megacampus.pay.domain.models.enums

object CurrencyTypes {
    const val CURRENCY_TYPE_RUB = "643"
}
