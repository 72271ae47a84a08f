/*
 * Holds one refresh token that Gson serializes under the JSON key refresh_token.
 */
package com.obnedor.megacampus.pay.api.request.auth

import com.google.gson.annotations.SerializedName

data class RefreshRequest(
    @field:SerializedName("refresh_token") val refresh_token: String
)
