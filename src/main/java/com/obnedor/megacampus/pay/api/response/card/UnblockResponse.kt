/*
 * Gson maps the transaction_id key into a nullable transactionId, the same shape as BlockResponse.
 */
package com.obnedor.megacampus.pay.api.response.card

import com.google.gson.annotations.SerializedName

data class UnblockResponse(
    @SerializedName("transaction_id")
    val transactionId: String?
)
