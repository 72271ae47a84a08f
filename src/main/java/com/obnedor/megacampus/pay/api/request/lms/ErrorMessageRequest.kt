/*
 * Defines a Gson request body that pairs a token with a nested Data payload of subject, message,
 * img and studentId, each written under the JSON key named in its annotation.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ErrorMessageRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val data: Data
    ){
    /**
     * All four fields are non-null Strings, so every one must be supplied when building Data.
     */
    data class Data(
        @Expose
        @SerializedName("subject")
        val subject: String,
        @Expose
        @SerializedName("message")
        val message: String,
        @Expose
        @SerializedName("img")
        val img: String,
        @Expose
        @SerializedName("studentId")
        val studentId: String
    )
}
