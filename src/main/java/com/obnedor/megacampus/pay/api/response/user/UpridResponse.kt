/*
 * Gson model of a reply that adds one nullable uprid_id string to BaseResponse.
 */
package com.obnedor.megacampus.pay.api.response.user

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class UpridResponse(
    @SerializedName("uprid_id")
    val uprid_id: String?
) : BaseResponse()
