/*
 * Gson model of a create reply, carrying only the transaction id from transaction_id.
 */
package com.obnedor.megacampus.pay.api.response.card

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class CreateResponse(
    @SerializedName("transaction_id")
    val transaction_id: String?
) : BaseResponse()
