/*
 * Carries study event attempt and scoring settings parsed by Gson from JSON.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Numbers stay as text; absent keys leave fields null.
 */
data class StudyEventDetails (
    @Expose
    @SerializedName("attemptDuration")
    val attemptDuration: String?,

    @Expose
    @SerializedName("attemptLimit")
    val attemptLimit: String?,

    @Expose
    @SerializedName("questionsCount")
    val questionsCount: String?,

    @Expose
    @SerializedName("maxScore")
    val maxScore: String?
)
