/*
 * Gson writes this as a JSON body with a data object holding a nullable username and password,
 * and, unlike the other requests, no token.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginRequest(
        @Expose
        @SerializedName("data")
        val data: LoginRequestData
        ) {
    data class LoginRequestData(
        @Expose
        @SerializedName("username")
        val username: String?,
        @Expose
        @SerializedName("password")
        val password: String?
    )
}
