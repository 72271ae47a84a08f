/*
 * Carries a JSON reply that Gson parses, mapping the keys token, hash and data onto nullable
 * fields.
 */
package com.obnedor.megacampus.pay.api.response.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.lms.UserDataResponse

/**
 * Every field defaults to null, so a reply without one of these keys still parses, and callers
 * must null-check before use.
 */
data class SSORefreshResponse (
        @Expose
        @SerializedName("token")
        var token: String? = null,

        @Expose
        @SerializedName("hash")
        var hash: String? = null,

        @Expose
        @SerializedName("data")
        var data: UserDataResponse.UserSSO? = null
)
