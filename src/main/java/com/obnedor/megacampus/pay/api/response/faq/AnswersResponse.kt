/*
 * Models an FAQ answers response for Gson: data carries a title, a subtitle and items, each
 * pairing an id and question with its content blocks, alongside hash and token strings.
 */
package com.obnedor.megacampus.pay.api.response.faq

import com.google.gson.annotations.SerializedName

data class AnswersResponse(
    @SerializedName("data") val data: Data,
    @SerializedName("hash") val hash: String?,
    @SerializedName("token") val token: String?
) {
    data class Data(
        @SerializedName("items") val items: List<Item>,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("title") val title: String?
    )

    data class Item(
        @SerializedName("blocks") val blocks: List<BlockResponse>,
        @SerializedName("id") val id: String,
        @SerializedName("question") val question: String
    )
}
