/*
 * Password change body with only a data object; it has no token, so email and key accompany the
 * new password.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChangePassRequest(
    @Expose
    @SerializedName("data")
    val `data`: Data
) {
    /**
     * All three strings are non-null, so every key is always written.
     */
    data class Data(
        @Expose
        @SerializedName("email")
        val email: String,
        @Expose
        @SerializedName("key")
        val key: String,
        @Expose
        @SerializedName("password")
        val password: String
    )
}
