/*
 * Models one chat message for Gson: sender identity and avatar, subject, body, creation time as a
 * string, and an optional list of attached files, each given by id, name and link.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatMessage(
    @Expose
    @SerializedName("userId")
    val userId: String?,

    @Expose
    @SerializedName("fullName")
    val fullName: String?,

    @Expose
    @SerializedName("subject")
    val subject: String?,

    @Expose
    @SerializedName("avatar")
    val avatar: String?,

    @Expose
    @SerializedName("personId")
    val personId: String?,

    @Expose
    @SerializedName("body")
    val body: String?,

    @Expose
    @SerializedName("dateCreated")
    val dateCreated: String?,

    @Expose
    @SerializedName("files")
    val files: List<Attachment>?
) {

    /**
     * fileName is the only field here that is non-null with no default, so building an Attachment
     * in Kotlin requires a name.
     */
    data class Attachment(
        @Expose
        @SerializedName("attachedFileId")
        val attachedFileId: String? = null,

        @Expose
        @SerializedName("fileName")
        val fileName: String,

        @Expose
        @SerializedName("fileLink")
        val fileLink: String = ""
    )
}
