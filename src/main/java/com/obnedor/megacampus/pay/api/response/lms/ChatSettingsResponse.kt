/*
 * Holds a Gson-parsed chat settings reply with a token, a hash and a list of chat entries, each
 * describing one contact by name parts, position, phone, email, photo link, last message, date and
 * unread count.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatSettingsResponse(
    @SerializedName("token")
    @Expose
    val token: String? = null,

    @SerializedName("hash")
    @Expose
    val hash: String? = null,

    @SerializedName("data")
    @Expose
    val data: List<Data>? = null,


    val interlocutorFIO: String = ""

) : CommonResponse() {
    data class Data(
        @SerializedName("chatType")
        @Expose
        val chatType: String? = null,

        @SerializedName("firstName")
        @Expose
        val firstName: String? = null,

        @SerializedName("middleName")
        @Expose
        val middleName: String? = null,

        @SerializedName("lastName")
        @Expose
        val lastName: String? = null,

        @SerializedName("position")
        @Expose
        val position: String? = null,

        @SerializedName("phone")
        @Expose
        val phone: String? = null,

        @SerializedName("email")
        @Expose
        val email: String? = null,

        @SerializedName("photoLink")
        @Expose
        val photoLink: String? = null,

        @SerializedName("lastMessage")
        @Expose
        val lastMessage: String? = null,

        @SerializedName("date")
        @Expose
        val date: String? = null,

        @SerializedName("unread")
        @Expose
        val unread: Int? = null


    )
}
