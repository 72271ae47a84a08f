/*
 * Returns the profile repository's getProfile result directly, with no arguments or extra
 * handling.
 */
package com.obnedor.megacampus.pay.domain.usecase.profile

import com.obnedor.megacampus.pay.domain.repository.profile.IProfileRepository

class ProfileUseCase(private val repository: IProfileRepository) {

    fun getProfile() = repository.getProfile()

}
