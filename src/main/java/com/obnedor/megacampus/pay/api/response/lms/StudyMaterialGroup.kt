package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Группа учебных материалов
 */
data class StudyMaterialGroup(
    @Expose
    @SerializedName("name") val name: String?,
    @Expose
    @SerializedName("type") val type: String?,
    @Expose
    @SerializedName("structure") val materials: ArrayList<StudyMaterialItem>?
)
