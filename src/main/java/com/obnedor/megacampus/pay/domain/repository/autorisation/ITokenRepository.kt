/*
 * Declares access-token handling: saving and reading a nullable TokenAccessModel, a check that
 * takes a PIN, clearing, and a refresh call that takes a refresh string and returns an untyped
 * Result.
 */
package com.obnedor.megacampus.pay.domain.repository.autorisation

import com.obnedor.megacampus.pay.domain.models.autorisation.TokenAccessModel

interface ITokenRepository {
    fun saveAccessToken(accessToken: TokenAccessModel)

    fun saveRefreshToken()

    fun isToken(pin: String): Boolean

    fun getAccessToken(): TokenAccessModel?

    fun clearToken()

    fun refreshToken(refresh: String): Result<Any>
}
