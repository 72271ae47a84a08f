/*
 * Pairs a nullable token with a payload of type Any, which cannot be null.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ParamsType(
    val token: String?,
    val data: Any
)
