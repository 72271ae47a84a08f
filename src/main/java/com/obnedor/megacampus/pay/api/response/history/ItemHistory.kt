/*
 * Describes one history operation; with no SerializedName annotations, each snake_case property
 * name is its own JSON key, and every field is nullable.
 */
package com.obnedor.megacampus.pay.api.response.history

data class ItemHistory(
    val card_id: String?,
    val description: String?,
    val merchant_name: String?,
    val operation_code: Int?,
    val operation_code_description: String?,
    val state: Int?,
    val state_description: String?,
    val sum: SumItemHistory?,
    val transaction_time: String?,
    val type: Int?,
    val type_description: String?
)
