/*
 * Gson reads an avatar change reply: a token, a hash and a data object with status and avatar
 * strings.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields are var, so code holding the parsed object can reassign them.
 */
data class ChangeAvatarResp(
    @Expose
    @SerializedName("token")
    var token:String?,

    @Expose
    @SerializedName("hash")
    var hash:String?,

    @Expose
    @SerializedName("data")
    var data: Data?,

    ) : CommonResponse() {

    data class Data(
        @Expose
        @SerializedName("status")
        var status: String?,

        @Expose
        @SerializedName("avatar")
        var avatar: String?,
    ){}
}
