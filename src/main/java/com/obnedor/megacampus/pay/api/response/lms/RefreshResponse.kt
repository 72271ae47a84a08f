/*
 * Describes a token refresh reply: user login entries in data, an error code and message, and the
 * access and refresh tokens with their expiry strings.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RefreshResponse(
    @Expose
    @SerializedName("token")
    var token: String?,

    @Expose
    @SerializedName("hash")
    var hash: String?,

    @Expose
    @SerializedName("data")
    var data: List<UserLoginResponse>,

    @Expose
    @SerializedName("error_code")
    var error_code: Int = 0,

    @Expose
    @SerializedName("error")
    var error: String?,

    @Expose
    @SerializedName("accessTokenDateExpired")
    var accessTokenDateExpired: String?,

    @Expose
    @SerializedName("refreshToken")
    var refreshToken: String?,

    @Expose
    @SerializedName("refreshTokenDateExpired")
    var refreshTokenDateExpired: String?,
)
