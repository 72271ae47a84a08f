/*
 * Mutable holder for SSO token data. Each field defaults to null or zero, so an instance can be
 * built empty and filled later.
 */
package com.obnedor.megacampus.pay.domain.models.autorisation

data class SSOModel(
    var tokenSSO: String? = null,
    var expiresIn: Int = 0,
    var refreshExpiresIn: Int = 0,
    var refreshTokenSSO: String? = null,
    var tokenType: String? = null,
    var notBeforePolicy: Int = 0,
    var sessionState: String? = null,
    var scope: String? = null,
    var updatedIn: Int = 0
)
