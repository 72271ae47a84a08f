/*
 * Shared message and status fields, which Gson reads from response JSON.
 */
package com.obnedor.megacampus.pay.api.response

import com.google.gson.annotations.SerializedName

open class BaseResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("status")
    val status: String? = null,
)
