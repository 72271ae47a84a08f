/*
 * Returns the profile repository's getPublicKey result directly, with no arguments or extra
 * handling.
 */
package com.obnedor.megacampus.pay.domain.usecase.profile

import com.obnedor.megacampus.pay.domain.repository.profile.IProfileRepository

class PublicKeyUseCase(private val repository: IProfileRepository) {

    fun getPublicKey() = repository.getPublicKey()

}
