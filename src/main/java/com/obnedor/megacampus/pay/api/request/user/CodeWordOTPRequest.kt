/*
 * Gson request body carrying a code word and an OTP code under snake_case JSON keys.
 */
package com.obnedor.megacampus.pay.api.request.user

import com.google.gson.annotations.SerializedName

data class CodeWordOTPRequest(
    @SerializedName("code_word")
    var code_word: String,
    @SerializedName("otp_code")
    var otp_code: String,
)
