/*
 * Gson-mapped plain data class rather than a Realm object, holding schedule rows as nested lists
 * plus a nullable webinars response.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.lms.WebinarsResp

data class SchedRespData(
    @SerializedName("schedule")
    @Expose
    val schedule: List<List<ScheduleItem>> = emptyList(),

    @SerializedName("webinars")
    @Expose
    val webinars: WebinarsResp?)
