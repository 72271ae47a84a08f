/*
 * Immutable holder of one non-null reasonId string, outside the BaseModel hierarchy.
 */
package com.obnedor.megacampus.pay.domain.models.card

data class UnblockParamsModel(
    val reasonId: String
)
