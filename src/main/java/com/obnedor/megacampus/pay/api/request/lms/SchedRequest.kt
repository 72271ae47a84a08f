/*
 * Gson-mapped request for a group's schedule between two dates, sent with an access token;
 * dateFirst and dateLast go out as dateFirstSchedule and dateLastSchedule.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SchedRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val data: Data
) {
    /**
     * webinarPageNum is the string 1 unless the caller passes another page.
     */
    data class Data(
        @Expose
        @SerializedName("groupId")
        val groupId: String,
        @Expose
        @SerializedName("dateFirstSchedule")
        val dateFirst: String,
        @Expose
        @SerializedName("dateLastSchedule")
        val dateLast: String,
        @Expose
        @SerializedName("webinarPageNum")
        val webinarPageNum: String = "1"
    )
}
