/*
 * Gson request body with two boolean flags, a URL and a timestamp.
 */
package com.obnedor.megacampus.pay.api.request.card

import com.google.gson.annotations.SerializedName

/**
 * timestamp is a plain String, so callers choose its format.
 */
data class CreateRequest (
    @field:SerializedName("marketing_offer") val marketing_offer: Boolean,
    @field:SerializedName("offer") val offer: Boolean,
    @field:SerializedName("offertus_url") val offertus_url: String,
    @field:SerializedName("timestamp") val timestamp: String
)
