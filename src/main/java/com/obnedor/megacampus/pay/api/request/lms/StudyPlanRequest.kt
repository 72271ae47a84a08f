/*
 * Gson request body pairing a token with a nested data object.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StudyPlanRequest(
    @SerializedName("token") @Expose val token: String,
    @SerializedName("data") @Expose val data: Data
) {
    /**
     * Serialized under the JSON key data, holding only studentId.
     */
    data class Data(
        @SerializedName("studentId") @Expose val studentId: String
    )
}
