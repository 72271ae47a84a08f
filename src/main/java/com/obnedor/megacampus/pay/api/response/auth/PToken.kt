/*
 * Pairs a push token with its type, both declared non-null strings.
 */
package com.obnedor.megacampus.pay.api.response.auth

import com.google.gson.annotations.SerializedName

data class PToken(
    @SerializedName("push_token")
    val push_token: String,

    @SerializedName("type")
    val type: String,
)
