/*
 * Gson model of a reply that adds one nullable operation_token string to BaseResponse.
 */
package com.obnedor.megacampus.pay.api.response.user

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class CodeWordResponse(
    @SerializedName("operation_token")
    val operation_token: String?
) : BaseResponse()
