/*
 * Builds the JSON body for sending one chat message: a token plus a data object with the student,
 * text, chat type and optional files keyed by name. Each field has @Expose, so Gson still writes
 * it when built to skip unannotated fields.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatMsgRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val data: RequestData
) {
    data class RequestData(
        @Expose
        @SerializedName("studentId")
        val studentId: String,
        @Expose
        @SerializedName("message")
        val message: String,
        @Expose
        @SerializedName("chatType")
        val chatType: String,
        @Expose
        @SerializedName("files")
        val files: Map<String, ChatFileRequest>?
    ) {
        /**
         * One attached file; all three fields may be null, and Gson by default leaves null fields
         * out instead of writing null.
         */
        data class ChatFileRequest(
            @Expose
            @SerializedName("name")
            val name: String?,
            @Expose
            @SerializedName("type")
            val type: String?,
            @Expose
            @SerializedName("data")
            val data: String?
        )
    }
}
