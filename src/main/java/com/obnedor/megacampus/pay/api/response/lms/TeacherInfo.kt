/*
 * Gson-mapped record of one teacher: a name, a photo value and three separate identifiers, all
 * kept as strings.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing JSON key leaves it null.
 */
data class TeacherInfo(
    @Expose
    @SerializedName("fio") val fio: String?,
    @Expose
    @SerializedName("photo") val photo: String?,
    @Expose
    @SerializedName("employeeId") val employeeId: String?,
    @Expose
    @SerializedName("personId") val personId: String?,
    @Expose
    @SerializedName("userId") val userId: String?
)
