/*
 * Sends a UserPassModel through the profile repository's sendUprid, exposed here as sendData, and
 * returns its result unchanged.
 */
package com.obnedor.megacampus.pay.domain.usecase.profile

import com.obnedor.megacampus.pay.domain.models.identification.UserPassModel
import com.obnedor.megacampus.pay.domain.repository.profile.IProfileRepository

class UpridUseCase(private val repository: IProfileRepository) {

    fun sendData(profile: UserPassModel) = repository.sendUprid(profile)

}
