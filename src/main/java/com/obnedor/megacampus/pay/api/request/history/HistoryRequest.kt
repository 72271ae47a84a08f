/*
 * Gson body for a history query; SerializedName pins each JSON key, so renaming a Kotlin property
 * does not change the wire format.
 */
package com.obnedor.megacampus.pay.api.request.history

import com.google.gson.annotations.SerializedName

/**
 * from and to are sent as the caller formats them, while count, limit and offset go out as JSON
 * numbers.
 */
data class HistoryRequest(
    @SerializedName("count")
    val count: Int,
    @SerializedName("from")
    val from: String,
    @SerializedName("limit")
    val limit: Int,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("to")
    val to: String
)
