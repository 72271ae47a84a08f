/*
 * Holds a reply whose data object carries one link string; every field is read-only and nullable,
 * so callers must null-check before using the link.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PaymentURLResp(
    @Expose @SerializedName("token") val token: String?,
    @Expose @SerializedName("hash") val hash: String?,
    @Expose @SerializedName("data") val data: PaymentURLRespData?,
) {
    data class PaymentURLRespData(
        @Expose @SerializedName("link") val link: String?
    )
}
