/*
 * Gson model holding the card's pan string, read from the JSON key pan.
 */
package com.obnedor.megacampus.pay.api.response.card

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class PanResponse(
    @SerializedName("pan")
    val pan: String?
) : BaseResponse()
