/*
 * Declares an SSO refresh from a refresh token plus the current token, and a main-config read for
 * a user token, both untyped.
 */
package com.obnedor.megacampus.pay.domain.repository.config

interface IMegaCampusRepository {
    fun refreshSSO(refreshToken: String, token: String): Result<Any>

    fun getConfigMain(userToken: String): Result<Any>
}
