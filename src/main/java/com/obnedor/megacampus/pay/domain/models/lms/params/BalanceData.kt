/*
 * Carries the single student identifier that a balance request needs.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class BalanceData(
    val studentId: String
)
