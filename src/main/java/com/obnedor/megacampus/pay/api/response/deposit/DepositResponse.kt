/*
 * Carries a transaction id, mapped from the JSON key transaction_id, alongside BaseResponse
 * fields.
 */
package com.obnedor.megacampus.pay.api.response.deposit

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class DepositResponse(
    @SerializedName("transaction_id")
    val transaction_id: String?,
):BaseResponse()
