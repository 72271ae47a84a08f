/*
 * Gson model of a reply that adds a public key and its expiration date to BaseResponse; the date
 * stays an unparsed string.
 */
package com.obnedor.megacampus.pay.api.response.user

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class PublicKeyResponse(
    @SerializedName("expiration_date")
    val expiration_date: String?,
    @SerializedName("public_key")
    val public_key: String?
) : BaseResponse()
