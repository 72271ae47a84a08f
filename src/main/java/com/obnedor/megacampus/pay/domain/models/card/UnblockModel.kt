/*
 * Immutable holder of a single non-null transactionId; extends no base class.
 */
package com.obnedor.megacampus.pay.domain.models.card

data class UnblockModel(
    val transactionId: String
)
