/*
 * Gson model of a products reply holding offertus_url and public_id, each null when absent from
 * JSON.
 */
package com.obnedor.megacampus.pay.api.response.card

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class ProductsResponse(
    @SerializedName("offertus_url")
    val offertus_url: String?,
    @SerializedName("public_id")
    val public_id: String?
) : BaseResponse()
