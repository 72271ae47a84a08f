/*
 * Returns the profile repository's getStatus result directly, with no arguments or extra handling.
 */
package com.obnedor.megacampus.pay.domain.usecase.profile

import com.obnedor.megacampus.pay.domain.repository.profile.IProfileRepository

class UpridStatusUseCase(private val repository: IProfileRepository) {

    fun getStatus() = repository.getStatus()

}
