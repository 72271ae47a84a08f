package com.obnedor.megacampus.pay.domain.repository.config

interface IMegaCampusRepository {
    suspend fun refreshSSO(refreshToken: String, token: String): Result<Any>

    suspend fun getConfigMain(userToken: String): Result<Any>
}
