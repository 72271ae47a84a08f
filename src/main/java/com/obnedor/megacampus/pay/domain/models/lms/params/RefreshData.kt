/*
 * Wraps a single string in a data class so it can be passed as its own type.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class RefreshData(
    val refreshToken: String
)
