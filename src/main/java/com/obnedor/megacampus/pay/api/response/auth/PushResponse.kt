/*
 * Wraps the PToken under data, plus inherited message and status.
 */
package com.obnedor.megacampus.pay.api.response.auth

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class PushResponse(
    @SerializedName("data")
    val data: PToken,
) : BaseResponse()
