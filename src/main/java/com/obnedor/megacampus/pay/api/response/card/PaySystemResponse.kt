/*
 * Gson model of a pay system entry with its id, image URL and type; any absent key leaves null.
 */
package com.obnedor.megacampus.pay.api.response.card

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class PaySystemResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("image_url")
    val image_url: String?,
    @SerializedName("type")
    val type: String?
) : BaseResponse()
