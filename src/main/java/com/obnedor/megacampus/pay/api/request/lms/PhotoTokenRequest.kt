/*
 * Request body that Gson turns into JSON as a token plus a nested data object of three strings.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PhotoTokenRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val data: Data
) {
    /**
     * Sent under the data key; every field is a non-null String, so Kotlin code cannot pass null.
     */
    data class Data(
        @Expose
        @SerializedName("studentId")
        val studentId: String,

        @Expose
        @SerializedName("userAssessmentViewId")
        val userAssessmentViewId: String,
        @Expose
        @SerializedName("photo")
        val photo: String
    )
}
