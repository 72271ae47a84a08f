/*
 * Holds an access token and a refresh token together as one immutable pair.
 */
package com.obnedor.megacampus.pay.domain.models.autorisation

data class TokenAccessModel(
    val access_token: String,
    val refresh_token: String
)
