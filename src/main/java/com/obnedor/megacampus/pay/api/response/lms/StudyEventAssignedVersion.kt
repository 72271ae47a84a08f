/*
 * Holds four nullable string fields that Gson maps from the listed JSON keys; each is marked
 * @Expose so it stays included when Gson skips unexposed fields.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable because Gson leaves any key missing from the JSON as null.
 */
data class StudyEventAssignedVersion(
    @Expose
    @SerializedName("groupDisciplineVersionId")
    val groupDisciplineVersionId: String?,
    @Expose
    @SerializedName("disciplineVersionId")
    val disciplineVersionId: String?,
    @Expose
    @SerializedName("learningMode")
    val learningMode: String?,
    @Expose
    @SerializedName("eventWeight4")
    val eventWeight4: String?,
)
