/*
 * Gson model of card details (id, expiry date, masked number and pay system id), all kept as raw
 * strings.
 */
package com.obnedor.megacampus.pay.api.response.card

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class InfoResponse (
    @SerializedName("card_id")
    val card_id: String?,
    @SerializedName("exp_date")
    val exp_date: String?,
    @SerializedName("masked_pan")
    val masked_pan: String?,
    @SerializedName("pay_system_id")
    val pay_system_id: String?
) : BaseResponse()
