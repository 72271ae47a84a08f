/*
 * Gson maps access and refresh tokens, either possibly null, plus the inherited message and
 * status.
 */
package com.obnedor.megacampus.pay.api.response.auth

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class AccessResponse(
    @SerializedName("access_token")
    val access_token: String?,

    @SerializedName("refresh_token")
    val refresh_token: String?,
) : BaseResponse()
