/*
 * Gson model holding one card value read from the JSON key cvv2.
 */
package com.obnedor.megacampus.pay.api.response.card

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class CVVResponse(
    @SerializedName("cvv2")
    val cvv2: String?
) : BaseResponse()
