/*
 * Immutable value holding count, limit, offset and from/to string bounds.
 */
package com.obnedor.megacampus.pay.domain.models.history

data class FilterHistory(
    val count: Int,
    val from: String,
    val limit: Int,
    val offset: Int,
    val to: String
)
