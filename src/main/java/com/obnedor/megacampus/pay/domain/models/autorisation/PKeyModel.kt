/*
 * Pairs a public key string with its expiration date string.
 */
package com.obnedor.megacampus.pay.domain.models.autorisation

data class PKeyModel(
    val expiration_date: String,
    val public_key: String
)
