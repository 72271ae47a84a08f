/*
 * Forwards token storage to ITokenRepository, where saveAccess passes a TokenAccessModel and clear
 * calls clearToken. saveRefresh takes no argument, so the caller supplies no value for it to
 * store.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.models.autorisation.TokenAccessModel
import com.obnedor.megacampus.pay.domain.repository.autorisation.ITokenRepository

class TokensUseCase(
    private val tokenRepository: ITokenRepository
) {
    fun saveAccess(accessModel: TokenAccessModel) = tokenRepository.saveAccessToken(accessModel)
    fun saveRefresh() = tokenRepository.saveRefreshToken()
    fun clear() = tokenRepository.clearToken()
}
