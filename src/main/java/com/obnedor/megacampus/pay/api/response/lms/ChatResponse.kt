/*
 * Models one page of a chat conversation parsed by Gson. Data carries the ids of the people
 * involved, the curator name, the paging figures, the message list and a map of users keyed by
 * string.
 */
package com.obnedor.megacampus.pay.api.response.lms

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChatResponse(
    @SerializedName("token")
    @Expose
    val token: String? = null,

    @SerializedName("hash")
    @Expose
    val hash: String? = null,

    @SerializedName("data")
    @Expose
    val data: Data? = null,

    val interlocutorFIO: String = "",
) : CommonResponse() {
    /**
     * pageNumber and pageSize read 0 when their keys are absent, total and pageOffset arrive as
     * strings and stay null if missing, and messages falls back to an empty list rather than null.
     */
    @Keep
    data class Data(
        @SerializedName("userId")
        @Expose
        val userId: String? = null,

        @SerializedName("currentPersonId")
        @Expose
        val currentPersonId: String? = null,

        @SerializedName("studentId")
        @Expose
        val studentId: String? = null,

        @SerializedName("curatorName")
        @Expose
        val curatorName: String? = null,

        @SerializedName("pageNumber")
        @Expose
        val pageNumber: Int = 0,

        @SerializedName("pageSize")
        @Expose
        val pageSize: Int = 0,

        @SerializedName("total")
        @Expose
        val total: String? = null,

        @SerializedName("pageOffset")
        @Expose
        val pageOffset: String? = null,

        @SerializedName("messages")
        @Expose
        val messages: List<ChatMessage> = emptyList(),

        @SerializedName("users")
        @Expose
        val users: Map<String, ChatUser>? = null
    )
}
