/*
 * Gson model of a status string, the only model here not extending BaseResponse.
 */
package com.obnedor.megacampus.pay.api.response.card

import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("status")
    val status: String?
)
