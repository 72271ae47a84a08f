/*
 * Gson model of a profile reply that adds nullable offertus_url and phone strings to BaseResponse.
 */
package com.obnedor.megacampus.pay.api.response.user

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class ProfileResponse(
    @SerializedName("offertus_url")
    val offertus_url: String?,
    @SerializedName("phone")
    val phone: String?
) : BaseResponse()
