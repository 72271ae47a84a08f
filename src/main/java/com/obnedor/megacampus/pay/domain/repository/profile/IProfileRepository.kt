package com.obnedor.megacampus.pay.domain.repository.profile

import com.obnedor.megacampus.pay.domain.models.identification.UserPassModel

interface IProfileRepository {
    suspend fun getProfile(): Result<Any>

    suspend fun getStatus(): Result<Any>

    suspend fun getPublicKey(): Result<Any>

    suspend fun sendUprid(profile: UserPassModel): Result<Any>

    suspend fun codewordAdd(code_word: String): Result<Any>

    suspend fun codewordVerifyAdd(code_word: String, otp_code: String, operation_token: String): Result<Any>

    suspend fun codewordStatus(): Result<Any>
}
