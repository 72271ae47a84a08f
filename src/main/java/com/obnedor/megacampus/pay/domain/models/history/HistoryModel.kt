/*
 * Carries a list of operation items together with the status and message fields it overrides from
 * BaseModel.
 */
package com.obnedor.megacampus.pay.domain.models.history

import com.obnedor.megacampus.pay.domain.models.BaseModel
import com.obnedor.megacampus.pay.domain.models.enums.Currency
import com.obnedor.megacampus.pay.domain.models.enums.Operations

data class HistoryModel(
    val operations: List<Item>,
    override val status: String,
    override val message: String
): BaseModel(){
    /**
     * Every field has a default, so Item() needs no arguments: empty strings, -1 for state and
     * type, Operations.NOT_FOUND and a null sum.
     */
    data class Item(
        val card_id: String = "",
        val description: String = "",
        val merchant_name: String = "",
        val operation_code: Operations = Operations.NOT_FOUND,
        val operation_code_description: String = "",
        val state: Int = -1,
        val state_description: String = "",
        val sum: Sum? = null,
        val transaction_time: String = "",
        val type: Int = -1,
        val type_description: String = ""
    ) {
        data class Sum(
            val amount: Double,
            val currency: Currency
        )
    }
}
