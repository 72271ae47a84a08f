/*
 * Gson reads each JSON object with argument, type and value keys into these three strings.
 */
package com.obnedor.megacampus.pay.api.response.faq

import com.google.gson.annotations.SerializedName

data class ParameterResponse(
    @SerializedName("argument") val argument: String,
    @SerializedName("type") val type: String,
    @SerializedName("value") val value: String
)
