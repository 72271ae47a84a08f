/*
 * Holds a nullable list of limits, each a set of nullable string fields, plus name constants for
 * four limit kinds.
 */
package com.obnedor.megacampus.pay.domain.models.limits

data class LimitsStatusModel(val limits: List<Limit>?) {

    /**
     * Amounts and dates are kept as strings, so callers must parse them.
     */
    data class Limit(
        val name: String?,
        val currency: String?,
        val value: String?,
        val used: String?,
        val remain: String?,
        val startDate: String?,
        val endDate: String?
    )

    companion object {
        const val BALANCE = "BALANCEPREPAIDMONTHSUM"
        const val DEBIT = "DEBITPREPAIDMONTHSUM"
        const val WITHDRAWAL_MONTH = "WITHDRAWALPREPAIDMONTHSUM"
        const val WITHDRAWAL_DAY = "WITHDRAWALPREPAIDDAYSUM"
    }
}
