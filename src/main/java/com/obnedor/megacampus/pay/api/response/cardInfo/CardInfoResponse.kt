/*
 * Top-level card info reply from Gson: the data payload plus hash and token strings.
 */
package com.obnedor.megacampus.pay.api.response.cardInfo

import com.google.gson.annotations.SerializedName

data class CardInfoResponse(
    @SerializedName("data") val data: DataCardInfoResponse,
    @SerializedName("hash") val hash: String,
    @SerializedName("token") val token: String
)
