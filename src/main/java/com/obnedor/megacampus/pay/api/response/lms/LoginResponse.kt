/*
 * Holds a login reply as Gson reads it: token, hash, user data, an error code with its message,
 * and expiry strings for the access and refresh tokens, each bound to its JSON key.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields, error_code is a non-null Int, so it reads 0 when its key is absent.
 */
data class LoginResponse (
    @SerializedName("token")
    @Expose
    var token: String?,

    @SerializedName("hash")
    @Expose
    var hash: String?,

    @SerializedName("data")
    @Expose
    var data: UserLoginResponse?,

    @SerializedName("error_code")
    @Expose
    var error_code: Int = 0,

    @SerializedName("error")
    @Expose
    var error: String?,

    @SerializedName("accessTokenDateExpired")
    @Expose
    var accessTokenDateExpired: String?,

    @SerializedName("refreshToken")
    @Expose
    var refreshToken: String?,

    @SerializedName("refreshTokenDateExpired")
    @Expose
    var refreshTokenDateExpired: String?

)
