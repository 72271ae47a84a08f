/*
 * Hands a phone string to IPhoneRepository.savePhone and returns its result, without checking or
 * changing the string.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.autorisation.IPhoneRepository

class SavePhoneUseCase(
    private val phoneRepository: IPhoneRepository
) {
    fun savePhoneData(phone: String) = phoneRepository.savePhone(phone)
}
