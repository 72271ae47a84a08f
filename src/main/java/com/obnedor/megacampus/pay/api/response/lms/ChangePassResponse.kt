/*
 * Models a change-password reply read with Gson: token, hash and a nested Data object with login,
 * result flag and message; isError and errorMsg carry no @Expose or JSON key name.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePassResponse(
        @Expose
        @SerializedName("token")
        var token: String?,

        @Expose
        @SerializedName("hash")
        var hash: String?,

        @Expose
        @SerializedName("data")
        var data: Data?,

        var isError: Boolean = false,
        var errorMsg: String?


) {
    /**
     * Maps the JSON "data" object; result defaults to false only when constructed from Kotlin
     * code.
     */
    data class Data(
            @Expose
            @SerializedName("login")
            var login: String?,
            @Expose
            @SerializedName("result")
            var result: Boolean = false,
            @Expose
            @SerializedName("msg")
            var msg: String?


    )
}
