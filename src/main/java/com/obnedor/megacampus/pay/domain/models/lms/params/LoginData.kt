/*
 * Pairs a non-null username and password in one value with data-class equality.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class LoginData(
    val username: String,
    val password: String
)
