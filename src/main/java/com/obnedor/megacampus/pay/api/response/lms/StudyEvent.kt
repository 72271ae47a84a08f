/*
 * Holds one study event from a learning-system response as a Gson-mapped data class with no logic
 * of its own. Each property is marked @Expose and bound to a JSON key by @SerializedName, so Gson
 * reads it even when configured to honor only exposed fields. Nested objects are read into four
 * other response types.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Counts, limits, weight and times arrive as nullable strings, so callers must parse them and
 * handle null. allowed, satisfiedresult and subMode are non-null Ints that default to 0 in Kotlin
 * constructor calls. The two Boolean flags stay nullable, so an absent flag is null rather than
 * false.
 */
data class StudyEvent(
    @Expose
    @SerializedName("eventId")
    val eventId: String?,
    @Expose
    @SerializedName("disciplineVersionId")
    val disciplineVersionId: String?,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("description")
    val description: String?,
    @Expose
    @SerializedName("type")
    val type: String?,
    @Expose
    @SerializedName("startTime")
    val startTime: String?,
    @Expose
    @SerializedName("finishTime")
    val finishTime: String?,
    @Expose
    @SerializedName("weight")
    val weight: String?,
    @Expose
    @SerializedName("markmap_type")
    val markmap_type: String?,
    @Expose
    @SerializedName("disciplineName")
    val disciplineName: String?,
    @Expose
    @SerializedName("control")
    val control: String?,
    @Expose
    @SerializedName("assessmentViewAttemptCount")
    val assessmentViewAttemptCount: String?,
    @Expose
    @SerializedName("attemptLimit")
    val attemptLimit: String?,
    @Expose
    @SerializedName("grade")
    val grade: StudyEventGrade?,
    @Expose
    @SerializedName("allowed")
    val allowed: Int = 0,
    @Expose
    @SerializedName("bestAssesment")
    val bestAssesment: StudyEventBestAssesment?,
    @Expose
    @SerializedName("userAssessmentViewId")
    val userAssessmentViewId: String?,
    @Expose
    @SerializedName("details")
    val details: StudyEventDetails?,
    @Expose
    @SerializedName("assignedVersion")
    val assignedVersion: StudyEventAssignedVersion?,
    @Expose
    @SerializedName("link")
    val link: String?,
    @Expose
    @SerializedName("satisfiedresult")
    val satisfiedresult: Int = 0,
    @Expose
    @SerializedName("subMode")
    val subMode: Int = 0,
    @Expose
    @SerializedName("attemptsAccess")
    val attemptsAccess: Boolean?,
    @Expose
    @SerializedName("midtermTest")
    val midtermTest: Boolean?,
)
