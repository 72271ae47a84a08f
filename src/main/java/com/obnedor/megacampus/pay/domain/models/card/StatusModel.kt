/*
 * Plain data class, not a BaseModel, whose status may be null.
 */
package com.obnedor.megacampus.pay.domain.models.card

data class StatusModel(
    val status: String?
)
