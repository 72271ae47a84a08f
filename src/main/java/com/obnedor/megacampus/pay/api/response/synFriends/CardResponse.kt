/*
 * Gson reads a card list reply into this nested shape: an error code, then a message and the
 * cards, each with a number and a hash.
 */
package com.obnedor.megacampus.pay.api.response.synFriends

import com.google.gson.annotations.SerializedName

data class CardResponse(
    @SerializedName("errorCode") val errorCode: Int?,
    @SerializedName("response") val response: Response?
) {
    data class Response(
        @SerializedName("msg") val msg: String?,
        @SerializedName("cards") val cards: List<Card>
    ) {
        data class Card(
            @SerializedName("cardNumber") val cardNumber: String?,
            @SerializedName("cardHash") val cardHash: String?
        )
    }
}
