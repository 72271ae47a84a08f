/*
 * Gson request body whose code_word property serializes under the JSON key otp_code.
 */
package com.obnedor.megacampus.pay.api.request.user

import com.google.gson.annotations.SerializedName

data class CodeWordRequest(
    @SerializedName("otp_code")
    var code_word: String
)
