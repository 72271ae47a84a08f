/*
 * Models a chat message reply parsed by Gson: a token and hash beside a data object that holds a
 * status, the message text and the attached files as ChatMsgResponseFile entries.
 */
package com.obnedor.megacampus.pay.api.response.lms

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChatMsgResponse(
    @SerializedName("token")
    @Expose
    val token: String? = null,

    @SerializedName("hash")
    @Expose
    val hash: String? = null,

    @SerializedName("data")
    @Expose
    val data: Data? = null
)
{
    /**
     * The JSON key body is read into message, so the Kotlin name differs from the wire name.
     */
    @Keep
    data class Data(
        @SerializedName("status")
        @Expose
        val status: String? = null,

        @SerializedName("body")
        @Expose
        val message: String? = null,

        @SerializedName("files")
        @Expose
        val files: List<ChatMsgResponseFile>? = null
    )
}
