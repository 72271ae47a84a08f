package com.obnedor.megacampus.pay.domain.repository.autorisation

interface IUserRepository {
    suspend fun getUserData(): Result<Any>

    suspend fun getSSO(): Result<Any>
}
