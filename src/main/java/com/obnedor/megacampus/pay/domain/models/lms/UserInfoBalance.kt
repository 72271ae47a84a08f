/*
 * Wraps integer cost, paid and debt totals, each defaulting to zero.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class UserInfoBalance(
    val total: Total
) {
    data class Total(
        val cost: Int = 0,
        val paid: Int = 0,
        val debt: Int = 0
    )
}
