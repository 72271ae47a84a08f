package com.obnedor.megacampus.pay.domain.repository.autorisation

import com.obnedor.megacampus.pay.domain.models.autorisation.VerifyModel

interface IAuthRepository {
    suspend fun sendCode(verifyModel: VerifyModel): Result<Any>

    suspend fun sendTokenPush(): Result<Any>

    suspend fun sendStatusPush(sending_id: String): Result<Any>
}
