/*
 * Gson model for a balance summary whose total holds cost, paid and debt as Ints that read 0 when
 * not set.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserInfoBalance(
    @SerializedName("total")
    @Expose
    val total: Total?,
) {
    data class Total(
        @SerializedName("cost")
        @Expose
        val cost: Int = 0,

        @SerializedName("paid")
        @Expose
        val paid: Int = 0,

        @SerializedName("debt")
        @Expose
        val debt: Int = 0,
    )
}
