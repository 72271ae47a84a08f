/*
 * Models a chat list reply for Gson: a token and hash at the top level and a list of chat entries,
 * each with sender identity, subject, body and creation time as raw strings.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatListResponse(
        @Expose
        @SerializedName("token")
        val token: String?,

        @Expose
        @SerializedName("hash")
        val hash: String?,

        @Expose
        @SerializedName("data")
        val data: List<ChatListItem>?,

        val pageNumber: Int = 0
) : CommonResponse() {

    /**
     * All parameters default to null, so any key absent from the JSON leaves that field null.
     */
    data class ChatListItem(
            @Expose
            @SerializedName("image")
            val image: String? = null,

            @Expose
            @SerializedName("subject")
            val subject: String? = null,

            @Expose
            @SerializedName("body")
            val body: String? = null,

            @Expose
            @SerializedName("dateCreated")
            val created: String? = null,

            @Expose
            @SerializedName("userId")
            val userId: String? = null,

            @Expose
            @SerializedName("username")
            val username: String? = null,

            @Expose
            @SerializedName("fullName")
            val fullName: String? = null,

            @Expose
            @SerializedName("interlocutor")
            val interlocutor: String? = null
    )
}
