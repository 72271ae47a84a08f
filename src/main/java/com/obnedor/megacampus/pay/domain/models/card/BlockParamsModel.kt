/*
 * Carries a single reasonId string in an immutable data class.
 */
package com.obnedor.megacampus.pay.domain.models.card

data class BlockParamsModel(
    val reasonId: String
)
