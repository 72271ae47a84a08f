/*
 * Carries a nullable verify_token value alongside the inherited message and status.
 */
package com.obnedor.megacampus.pay.api.response.auth

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class SendResponse(
    @SerializedName("verify_token")
    val verify_token: String?,
) : BaseResponse()
