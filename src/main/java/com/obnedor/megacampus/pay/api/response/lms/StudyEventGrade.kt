/*
 * Holds a study event's grade, maximum grade and time as Gson-parsed strings.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The maximum arrives under the lowercase key maxgrade.
 */
data class StudyEventGrade (

    @Expose
    @SerializedName("grade")
    val grade: String?,

    @Expose
    @SerializedName("maxgrade")
    val maxgrade: String?,

    @Expose
    @SerializedName("time")
    val time: String?


)
