/*
 * Models a reply parsed by Gson that lists new chat entries, each with an image, a group name, a
 * full name and a user id. The list sits beside the token and hash that the other chat replies
 * also carry, and the class extends CommonResponse.
 */
package com.obnedor.megacampus.pay.api.response.lms

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class ChatNewMsgResponse(
    @SerializedName("token")
    @Expose
    val token: String? = null,

    @SerializedName("hash")
    @Expose
    val hash: String? = null,

    @SerializedName("data")
    @Expose
    val data: List<Data>? = null
) : CommonResponse() {
    /**
     * Two JSON keys are renamed here: groupName becomes subject and fio becomes fullName, while
     * image and userId keep their wire names.
     */
    @Keep
    data class Data(
        @SerializedName("image")
        @Expose
        val image: String? = null,

        @SerializedName("groupName")
        @Expose
        val subject: String? = null,

        @SerializedName("fio")
        @Expose
        val fullName: String? = null,

        @SerializedName("userId")
        @Expose
        val userId: String? = null,
    )
}
