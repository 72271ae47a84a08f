/*
 * Builds the JSON body for a teacher chat request: a token plus optional interlocutor, page and
 * chat type.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Data defaults to null, so a token alone is valid; Gson then omits the data key unless
 * serializeNulls is set.
 */
data class ChatTeacherRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @Expose
        @SerializedName("interlocutor")
        val interlocutor: String,
        @Expose
        @SerializedName("page")
        val page: String,
        @Expose
        @SerializedName("chatType")
        val chatType: String
    )
}
