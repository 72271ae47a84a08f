/*
 * Gson reads a balance payment reply: a data object holding finance entries and a message. Each
 * entry carries paid, cost and sersemester as integers, plus lists of dated cost and payment lines
 * whose amounts are doubles.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BalancePaymentResp(
    @Expose
    @SerializedName("data")
    val data: Data?,
    ) {
    data class Data(
        @Expose
        @SerializedName("finances")
        val finances: List<PaymentResponse>?,
        @Expose
        @SerializedName("financeMessage")
        val financeMessage: String?
    ) {
        /**
         * The paid and cost totals are whole numbers, while the line amounts in costs and paids
         * are doubles.
         */
        data class PaymentResponse(
            @Expose
            @SerializedName("paid")
            val paid: Int?,
            @Expose
            @SerializedName("cost")
            val cost: Int?,
            @Expose
            @SerializedName("sersemester")
            val sersemester: Int?,
            @Expose
            @SerializedName("paidtype")
            val paidtype: String?,
            @Expose
            @SerializedName("costs")
            val costs: List<BalanceCostResponse>?,
            @Expose
            @SerializedName("paids")
            val paids: List<BalanceCostResponse>?
        ) {
            /**
             * One shape serves both the costs and the paids lists.
             */
            data class BalanceCostResponse(
                @Expose
                @SerializedName("title")
                val title: String?,
                @Expose
                @SerializedName("date")
                val date: String?,
                @Expose
                @SerializedName("cost")
                val cost: Double?
            )
        }
    }
}
