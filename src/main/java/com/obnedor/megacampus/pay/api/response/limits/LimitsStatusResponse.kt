/*
 * Gson reads a list of named limits into nullable strings, each with currency, value, used, remain
 * and a start and end date.
 */
package com.obnedor.megacampus.pay.api.response.limits

import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.BaseResponse

data class LimitsStatusResponse(@SerializedName("limits") val limits: List<Limit>?): BaseResponse() {
    /**
     * Amounts and dates stay strings as sent, and nothing here parses them.
     */
    data class Limit(
        @SerializedName("currency") val currency: String?,
        @SerializedName("end_date") val endDate: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("remain") val remain: String?,
        @SerializedName("start_date") val startDate: String?,
        @SerializedName("used") val used: String?,
        @SerializedName("value") val value: String?
    )
}
