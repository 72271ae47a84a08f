package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.autorisation.IPinCodeRepository

/**
 * Reads PIN state from IPinCodeRepository, either as a presence flag or as the nullable PIN
 * itself.
 */
class GetPinCodeUseCase(private val pinCodeRepository: IPinCodeRepository) {
    fun isPin(): Boolean {
        return pinCodeRepository.isPin()
    }

    /**
     * Can return null even when a caller expects a PIN, so check isPin first or handle null.
     */
    fun getPin(): String? {
        return pinCodeRepository.getPin()
    }
}
