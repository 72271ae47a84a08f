/*
 * Gson-mapped holder for one study-materials response, bundling its events, material groups and
 * teacher list.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StudyMaterialsData(
    @Expose
    @SerializedName("events") val events: ArrayList<StudyEvent>?,
    @Expose
    @SerializedName("materials") val materialGroups: ArrayList<StudyMaterialGroup>?,
    @Expose
    @SerializedName("teachers") val teachers: ArrayList<TeacherInfo>?
)
