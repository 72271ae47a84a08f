/*
 * Passes config and refreshSSO requests through to IMegaCampusRepository; getConfig calls the
 * repository's getConfigMain, so the two names differ.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.config.IMegaCampusRepository

class MegaCampusUseCase(
    private val repository: IMegaCampusRepository
) {
    fun getConfig(token: String) = repository.getConfigMain(token)
    fun refreshSSO(refreshToken: String, token: String) = repository.refreshSSO(refreshToken, token)
}
