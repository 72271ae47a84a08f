/*
 * Holds the login reply as parsed by Gson: a token, a hash and the user data, each of which is
 * null when missing from the JSON.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("token")
    @Expose
    val token: String?,

    @SerializedName("hash")
    @Expose
    val hash: String?,

    @SerializedName("data")
    @Expose
    val data: UserInfoData?
)
