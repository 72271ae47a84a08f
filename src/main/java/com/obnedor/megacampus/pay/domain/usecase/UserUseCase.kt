/*
 * Reads user data and getSSO data through IUserRepository; neither method takes arguments, and
 * each returns the repository's result unchanged.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.autorisation.IUserRepository

class UserUseCase(
    private val userRepository: IUserRepository
) {
    fun getUserData() = userRepository.getUserData()
    fun getSSO() = userRepository.getSSO()
}
