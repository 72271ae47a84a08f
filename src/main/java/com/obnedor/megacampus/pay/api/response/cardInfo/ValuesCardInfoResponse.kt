/*
 * One title and text pair within a card info block's values list.
 */
package com.obnedor.megacampus.pay.api.response.cardInfo

import com.google.gson.annotations.SerializedName

data class ValuesCardInfoResponse(
    @SerializedName("text") val text: String,
    @SerializedName("title") val title: String
)
