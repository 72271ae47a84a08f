/*
 * Holds one assessment-attempt record that Gson reads from an LMS study-event response, with each
 * property bound to a JSON key through its SerializedName. The Expose marks only take effect when
 * the Gson instance is built to exclude fields without them. The JSON key "assessmentViewId" is
 * read into assessmentTitleassessmentViewId, so changing the annotation, not the property name,
 * changes what gets parsed.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, counts, scores, durations and dates included, so a key missing
 * from the JSON leaves null. Callers must convert numbers themselves; for example, questionsCount
 * "10" becomes 10 via toIntOrNull, while "" or null gives null.
 */
data class StudyEventBestAssesment (
    @Expose
    @SerializedName("attemptMaxDuration")
    val attemptMaxDuration: String?,

    @Expose
    @SerializedName("assessmentViewId")
    val assessmentTitleassessmentViewId: String?,

    @Expose
    @SerializedName("courseUserId")
    val courseUserId: String?,

    //Assessment id
    @Expose
    @SerializedName("assessmentId")
    val assessmentId: String?,

    @Expose
    @SerializedName("assessmentTitle")
    val assessmentTitle: String?,

    //Questions count
    @Expose
    @SerializedName("questionsCount")
    val questionsCount: String?,

    @Expose
    @SerializedName("attemptCount")
    val attemptCount: String?,

    @Expose
    @SerializedName("totalScore")
    val totalScore: String?,

    @Expose
    @SerializedName("totalScoreDate")
    val totalScoreDate: String?,

    @Expose
    @SerializedName("correctResponses")
    val correctResponses: String?,

    @Expose
    @SerializedName("incorrectResponses")
    val incorrectResponses: String?,

    @Expose
    @SerializedName("attemptDuration")
    val attemptDuration: String?,

    @Expose
    @SerializedName("identifier")
    val identifier: String?,

    @Expose
    @SerializedName("ip")
    val ip: String?,

    @Expose
    @SerializedName("status")
    val status: String?,

    @Expose
    @SerializedName("noRetake")
    val noRetake: String?,

    @Expose
    @SerializedName("active")
    val active: String?,

    @Expose
    @SerializedName("created")
    val created: String?,

    @Expose
    @SerializedName("startTime")
    val startTime: String?,

    @Expose
    @SerializedName("userId")
    val userId: String?,

    @Expose
    @SerializedName("pendingResponses")
    val pendingResponses: String?,

    @Expose
    @SerializedName("expiredResponses")
    val expiredResponses: String?,

    @Expose
    @SerializedName("numberUnansweredQuestions")
    val numberUnansweredQuestions: String?


)
