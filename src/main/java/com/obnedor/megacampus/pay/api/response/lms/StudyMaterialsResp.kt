package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Ответ ЛМС на запрос учебных материалов
 */
data class StudyMaterialsResp(
    @Expose
    @SerializedName("token") val token: String?,
    @Expose
    @SerializedName("hash") val hash: String?,
    @Expose
    @SerializedName("data") val data: StudyMaterialsData?
)
