/*
 * Gson model of a balance reply; the amount stays a string, so parsing it is left to callers.
 */
package com.obnedor.megacampus.pay.api.response.card

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class BalanceResponse(
    @SerializedName("available_balance")
    val available_balance: String?,
    @SerializedName("currency")
    val currency: String?
) : BaseResponse()
