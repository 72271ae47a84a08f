/*
 * Builds the JSON body for fetching a page of chat history: a token plus student, page, sort,
 * university type and chat type.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val data: Data
) {
    /**
     * Page is a String, so it goes out as a JSON string, not a number.
     */
    data class Data(
        @Expose
        @SerializedName("studentId")
        val studentId: String,
        @Expose
        @SerializedName("page")
        val page: String,
        @Expose
        @SerializedName("sort")
        val sort: String,
        @Expose
        @SerializedName("uniType")
        val uniType: String,
        @Expose
        @SerializedName("chatType")
        val chatType: String
    )
}
