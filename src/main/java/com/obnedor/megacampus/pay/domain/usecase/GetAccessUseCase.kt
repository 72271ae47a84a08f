package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.models.autorisation.TokenAccessModel
import com.obnedor.megacampus.pay.domain.repository.autorisation.ITokenRepository

/**
 * Gives access to stored tokens through ITokenRepository. Reading the access token and the
 * PIN-based token check are plain calls that can be made outside a coroutine. Only the refresh is
 * a suspend function.
 */
class GetAccessUseCase(private val tokenRepository: ITokenRepository) {
    /**
     * Returns null when the repository has no stored access token, so callers must handle that
     * case.
     */
    fun getAccess(): TokenAccessModel? {
        return tokenRepository.getAccessToken()
    }

    fun isToken(pin: String) = tokenRepository.isToken(pin)

    /**
     * Passes the refresh string to refreshToken and returns its untyped Result.
     */
    suspend fun onRefreshToken(refresh_token: String) = tokenRepository.refreshToken(refresh_token)
}
