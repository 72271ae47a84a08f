/*
 * Describes a deposit's sender; Gson maps the snake_case keys expire_date, masked_pan and
 * pay_system_id onto the camel-case properties.
 */
package com.obnedor.megacampus.pay.api.response.deposit

import com.google.gson.annotations.SerializedName

data class Sender(
    @SerializedName("expire_date")
    val expireDate: String? = "",
    val id: String? = "",
    @SerializedName("masked_pan")
    val maskedPan: String? = "",
    @SerializedName("pay_system_id")
    val paySystemId: String? = ""
)
