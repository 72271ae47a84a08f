/*
 * Immutable triple of argument, type and value strings attached to a block.
 */
package com.obnedor.megacampus.pay.domain.models.faq

data class ParameterModel (
    val argument: String,
    val type: String,
    val value: String)
