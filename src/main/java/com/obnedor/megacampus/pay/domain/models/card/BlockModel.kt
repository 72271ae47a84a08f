/*
 * Carries a single transactionId string in an immutable data class.
 */
package com.obnedor.megacampus.pay.domain.models.card

data class BlockModel(
    val transactionId: String
)
