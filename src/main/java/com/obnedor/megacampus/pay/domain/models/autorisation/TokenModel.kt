/*
 * Wraps a single verify_token string in an immutable data class.
 */
package com.obnedor.megacampus.pay.domain.models.autorisation

data class TokenModel (val verify_token: String)
