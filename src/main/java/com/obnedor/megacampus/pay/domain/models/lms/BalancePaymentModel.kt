/*
 * Models balance payments as nested data: an optional Data holds finance entries and a message,
 * and each entry lists its costs and payments.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class BalancePaymentModel(val data: Data? = null) {
    /**
     * Unlike the outer field, these fields are non-null and have no defaults.
     */
    data class Data(
        val finances: List<PaymentModel>,
        val financeMessage: String
    ) {
        data class PaymentModel(
            val paid: Int,
            val cost: Int,
            val sersemester: Int,
            val paidtype: String,
            val costs: List<BalanceCostModel>,
            val paids: List<BalanceCostModel>
        ) {
            data class BalanceCostModel(
                val title: String,
                val date: String,
                val cost: Double
            )
        }
    }
}
