/*
 * Wraps one email string as an immutable value with generated equality and copy.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class EmailCodeData(
    val email: String
)
