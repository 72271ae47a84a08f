/*
 * Gson request body carrying a code together with its verify_token.
 */
package com.obnedor.megacampus.pay.api.request.auth

import com.google.gson.annotations.SerializedName

data class SendCodeRequest (
    @field:SerializedName("code") val code: String,
    @field:SerializedName("verify_token") val verify_token: String
)
