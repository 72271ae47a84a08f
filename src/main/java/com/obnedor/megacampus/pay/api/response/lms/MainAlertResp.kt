/*
 * Reads an alert reply with Gson: token and hash sit beside a Data object holding the alert's
 * type, title, message, button text and active flag.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MainAlertResp(
    @SerializedName("token")
    @Expose
    var token: String?,

    @SerializedName("hash")
    @Expose
    var hash: String?,

    @SerializedName("data")
    @Expose
    var data: Data?

): CommonResponse() {
    /**
     * isActive is a nullable Boolean, so a missing key gives null rather than false, and callers
     * must handle both.
     */
    data class Data(
        @SerializedName("isActive")
        @Expose
        var isActive: Boolean?,

        @SerializedName("type")
        @Expose
        var type: String?,

        @SerializedName("title")
        @Expose
        var title: String?,

        @SerializedName("message")
        @Expose
        var message: String?,

        @SerializedName("buttonTitle")
        @Expose
        var buttonTitle: String?
    )
}
