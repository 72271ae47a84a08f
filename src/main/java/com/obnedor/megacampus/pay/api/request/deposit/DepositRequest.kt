/*
 * Gson request body for a deposit: a description and a sum, with the card given either inline as
 * ExternalCard or by external_card_id; both card fields default to null, so a caller fills
 * whichever applies.
 */
package com.obnedor.megacampus.pay.api.request.deposit

import com.google.gson.annotations.SerializedName

data class DepositRequest(
    @SerializedName("description")
    val description: String,
    @SerializedName("external_card")
    val external_card: ExternalCard? = null,
    @SerializedName("external_card_id")
    val external_card_id: String? = null,
    @SerializedName("sum")
    val sum: Sum
) {
    data class ExternalCard(
        @SerializedName("cvv2")
        val cvv2: String,
        @SerializedName("expiration_date")
        val expiration_date: String,
        @SerializedName("pan")
        val pan: String,
        @SerializedName("save")
        val save: Boolean
    )

    /**
     * The amount is sent as a string alongside a code, not as a number, so the caller does any
     * formatting.
     */
    data class Sum(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("code")
        val code: String
    )
}
