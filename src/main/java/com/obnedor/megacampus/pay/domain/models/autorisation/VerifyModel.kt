/*
 * Pairs a code string with a verify_token string in one immutable object.
 */
package com.obnedor.megacampus.pay.domain.models.autorisation

data class VerifyModel(
    val code: String,
    val verify_token: String
)
