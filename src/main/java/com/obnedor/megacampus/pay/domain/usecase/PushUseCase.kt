/*
 * Forwards a push-token send to IAuthRepository with no arguments and returns whatever that call
 * returns.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.autorisation.IAuthRepository

class PushUseCase(
    private val repository: IAuthRepository
) {
    fun sendTokenPush() = repository.sendTokenPush()
}
