/*
 * Groups an email, a key and a new password into one value.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ChangePassData(
    val email: String,
    val key: String,
    val password: String,
)
