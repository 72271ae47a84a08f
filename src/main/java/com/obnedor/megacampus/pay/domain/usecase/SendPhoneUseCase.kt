/*
 * Forwards phone sends and a timer to IPhoneRepository, the repository type SavePhoneUseCase also
 * uses. setTimer passes its Long unchanged, so its unit is whatever the repository expects.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.models.autorisation.SendModel
import com.obnedor.megacampus.pay.domain.repository.autorisation.IPhoneRepository

class SendPhoneUseCase(
    private val phoneRepository: IPhoneRepository
) {
    fun sendPhoneData(sendModel: SendModel) = phoneRepository.sendPhone(sendModel)
    fun setTimer(duringMin: Long) = phoneRepository.setTimer(duringMin)
    fun getTimer() = phoneRepository.getTimer()
}
