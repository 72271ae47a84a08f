package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Материал в группе
 */
data class StudyMaterialItem(
    @Expose
    @SerializedName("itemId") val itemId: String?,
    @Expose
    @SerializedName("title") val title: String?,
    @Expose
    @SerializedName("link") val link: String?
)
