/*
 * Gson model of a generic reply holding a token and a data object with a single string result.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeneralResponse(
    @SerializedName("token")
    @Expose
    val token: String?,

    @SerializedName("data")
    @Expose
    val data: Data?
) {
    data class Data(
        @SerializedName("result")
        @Expose
        val result: String?
    )
}
