/*
 * Gson model of an email code reply whose data object carries a result flag and a message.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EmailCodeResponse(
    @SerializedName("token")
    @Expose
    val token: String? = null,

    @SerializedName("hash")
    @Expose
    val hash: String? = null,

    @SerializedName("data")
    @Expose
    val data: Data? = null,

    val isError: Boolean = false,

    val errorMsg: String? = null
) {
    data class Data(
        @SerializedName("result")
        @Expose
        val result: Boolean = false,

        @SerializedName("msg")
        @Expose
        val msg: String? = null
    )
}
