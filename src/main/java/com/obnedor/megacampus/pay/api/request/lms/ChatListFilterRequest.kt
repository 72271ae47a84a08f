/*
 * Request body for filtering a chat list, which Gson writes as an object with a token key and a
 * nested data.term key.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatListFilterRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * Nested object under the data key, holding the filter term.
     */
    data class Data(
        @Expose
        @SerializedName("term")
        val term: String
    )
}
