/*
 * Gson-mapped body that sends only a refresh token, wrapped under a data key, with no access
 * token.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshRequest(
    @Expose
    @SerializedName("data")
    val data: Data
){
    data class Data(
        @Expose
        @SerializedName("refreshToken")
        val refreshToken: String?
    )
}
