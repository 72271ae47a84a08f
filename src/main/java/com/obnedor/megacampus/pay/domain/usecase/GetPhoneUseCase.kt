package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.autorisation.IPhoneRepository

/**
 * Reads the stored phone number from IPhoneRepository as a non-null String.
 */
class GetPhoneUseCase(private val phoneRepository: IPhoneRepository) {
    fun getPhoneData(): String {
        return phoneRepository.getPhone()
    }
}
