/*
 * Wraps a schedule reply as read-only token, hash and data fields, where data uses a type from the
 * database models package.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.database.models.SchedRespData

data class ScheduleResponse(
    @Expose
    @SerializedName("token")
    val token: String?,
    @Expose
    @SerializedName("hash")
    val hash: String?,
    @Expose
    @SerializedName("data")
    val data: SchedRespData?
)
