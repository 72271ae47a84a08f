/*
 * Builds the JSON body for loading chat settings: a token plus a data object holding only the
 * student ID.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatSettingsRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val data: Data
) {
    data class Data(
        @Expose
        @SerializedName("studentId")
        val studentId: String
    )
}
