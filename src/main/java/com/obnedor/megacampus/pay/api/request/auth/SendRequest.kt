/*
 * Gson request body of four strings, each sent under its snake_case key.
 */
package com.obnedor.megacampus.pay.api.request.auth

import com.google.gson.annotations.SerializedName

data class SendRequest (
    @field:SerializedName("device_id") val device_id: String,
    @field:SerializedName("partner_id") val partner_id: String,
    @field:SerializedName("phone") val phone: String,
    @field:SerializedName("product_id") val product_id: String
)
