/*
 * Gson reads a reply of operations into this nested shape: an error code, then a message and a
 * list of entries.
 */
package com.obnedor.megacampus.pay.api.response.synFriends

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so fields missing from the reply keep empty values such as an
 * empty Response or list.
 */
data class ContactDetailsResponse(
    @SerializedName("errorCode") var errorCode: Int? = null,
    @SerializedName("response") var response: Response? = Response()
) {

    data class Response(
        @SerializedName("msg") var msg: String? = null,
        @SerializedName("data") var data: List<Data> = emptyList()
    ) {

        data class Data(
            @SerializedName("operationId") var operationId: Int? = null,
            @SerializedName("description") var description: String? = null,
            @SerializedName("quantity") var quantity: Int? = null,
            @SerializedName("type") var type: String? = null
        )
    }
}
