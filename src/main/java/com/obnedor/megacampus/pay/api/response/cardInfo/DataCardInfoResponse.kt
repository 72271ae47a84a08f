/*
 * Card info payload holding title and subtitle strings plus the list of blocks.
 */
package com.obnedor.megacampus.pay.api.response.cardInfo

import com.google.gson.annotations.SerializedName

data class DataCardInfoResponse(
    @SerializedName("blocks") val blocks: List<BlockCardInfoResponse>,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("title") val title: String
)
