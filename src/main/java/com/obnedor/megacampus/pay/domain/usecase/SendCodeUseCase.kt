/*
 * Sends a VerifyModel through IAuthRepository.sendCode; PushUseCase wraps the same repository
 * type, and each of the two use cases exposes a different method of it.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.models.autorisation.VerifyModel
import com.obnedor.megacampus.pay.domain.repository.autorisation.IAuthRepository

class SendCodeUseCase(
    private val codeRepository: IAuthRepository
) {
    fun sendCodeData(verifyModel: VerifyModel) = codeRepository.sendCode(verifyModel)
}
