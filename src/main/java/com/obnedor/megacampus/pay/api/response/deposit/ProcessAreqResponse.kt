/*
 * Wraps a single string field read from the JSON key string.
 */
package com.obnedor.megacampus.pay.api.response.deposit

import com.google.gson.annotations.SerializedName

data class ProcessAreqResponse(
    @SerializedName("string")
    val string: String? = ""
)
