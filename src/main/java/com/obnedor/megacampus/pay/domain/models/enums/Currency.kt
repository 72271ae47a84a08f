/*
 * Pairs currencies with display symbols and resolves an incoming name or code to a currency.
 */
package com.obnedor.megacampus.pay.domain.models.enums

enum class Currency(val value: String) {
    RUB("₽"),
    USD("$");

    companion object {
        fun getProperty(value: Any): Currency {
            // Every branch, including else, yields RUB.
            return when(value){
                "RUB" -> RUB
                643 -> RUB
                else -> RUB
            }
        }
    }
}
