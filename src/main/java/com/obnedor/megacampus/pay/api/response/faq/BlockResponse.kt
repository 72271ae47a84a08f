/*
 * One content block of an FAQ answer; every property is nullable, so absent JSON keys leave null
 * instead of failing.
 */
package com.obnedor.megacampus.pay.api.response.faq

import com.google.gson.annotations.SerializedName

data class BlockResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("parameters") val parameters: List<ParameterResponse>?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("value") val value: String?,
    @SerializedName("values") val values: List<String>?
)
