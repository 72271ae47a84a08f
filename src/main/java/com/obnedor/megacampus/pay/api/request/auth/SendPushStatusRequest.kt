/*
 * Gson request body reporting an is_shown flag for the given sending_id.
 */
package com.obnedor.megacampus.pay.api.request.auth

import com.google.gson.annotations.SerializedName

data class SendPushStatusRequest (
    @field:SerializedName("is_shown") val is_shown: Boolean,
    @field:SerializedName("sending_id") val sending_id: String
)
