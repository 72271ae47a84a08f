/*
 * Gson-mapped base response that open subclasses extend, carrying an error flag, code and message.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.SerializedName

open class CommonResponse {
    @SerializedName("isError")
    var isError: Boolean = false

    @SerializedName("code")
    var code: String = ""

    @SerializedName("errorMsg")
    var errorMsg: String = ""
}
