/*
 * Forwards three pin operations to IPinCodeRepository and passes the pin string through unchanged;
 * how savePin and setPin differ is left to the repository.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.autorisation.IPinCodeRepository

class SavePinCodeUseCase(
    private val pinCodeRepository: IPinCodeRepository
) {
    fun savePin(pin: String) = pinCodeRepository.savePin(pin)
    fun setPin(pin: String) = pinCodeRepository.setPin(pin)
    fun remove() = pinCodeRepository.remove()
}
