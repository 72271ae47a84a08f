/*
 * Gson request body sending a push_token and its type as plain strings.
 */
package com.obnedor.megacampus.pay.api.request.auth

import com.google.gson.annotations.SerializedName

data class SendPushRequest (
    @field:SerializedName("push_token") val push_token: String,
    @field:SerializedName("type") val type: String
)
