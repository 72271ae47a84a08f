/*
 * Holds an available balance as a Double with its Currency, which is RUB when none is passed; it
 * extends BaseModel.
 */
package com.obnedor.megacampus.pay.domain.models.card

import com.obnedor.megacampus.pay.domain.models.BaseModel
import com.obnedor.megacampus.pay.domain.models.enums.Currency

data class BalanceModel(
    val available_balance: Double,
    val currency: Currency = Currency.RUB
) : BaseModel()
