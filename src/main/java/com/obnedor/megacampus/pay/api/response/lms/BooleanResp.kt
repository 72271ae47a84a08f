/*
 * Gson reads a token, a hash and a data object that holds one boolean result, on top of what
 * CommonResponse carries.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BooleanResp(
    @Expose
    @SerializedName("token")
    val token:String?,

    @Expose
    @SerializedName("hash")
    val hash:String?,

    @Expose
    @SerializedName("data")
    val data: Data?,

    ) : CommonResponse() {
    data class Data (
        @Expose
        @SerializedName("result")
        val result : Boolean = false,
    ){}
}
