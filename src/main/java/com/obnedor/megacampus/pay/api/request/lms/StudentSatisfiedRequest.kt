/*
 * Gson-mapped request body that pairs an access token with a data object identifying a student.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StudentSatisfiedRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val data: Data
) {
    /**
     * All three identifiers are typed String, so numeric ids travel as JSON strings.
     */
    data class Data(
        @Expose
        @SerializedName("studentId")
        val studentId: String,
        @Expose
        @SerializedName("subMode")
        val subMode: String,
        @Expose
        @SerializedName("groupDisciplineVersionId")
        val groupDisciplineVersionId: String
    )
}
