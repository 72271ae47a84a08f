/*
 * Gson-mapped request body that pairs an access token with payment details naming the payment, its
 * type and the group.
 */
package com.obnedor.megacampus.pay.api.request.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.pay.api.response.lms.CommonResponse

/**
 * data is nullable, and Gson's default settings leave a null field out of the JSON entirely.
 */
data class PaymentURLRequest(
    @Expose
    @SerializedName("token")
    val token: String,
    @Expose
    @SerializedName("data")
    val data: Data?
) : CommonResponse() {
    data class Data(
        @Expose
        @SerializedName("payment")
        val payment: String,
        @Expose
        @SerializedName("type")
        val type: String,
        @Expose
        @SerializedName("groupId")
        val groupId: String
    )
}
