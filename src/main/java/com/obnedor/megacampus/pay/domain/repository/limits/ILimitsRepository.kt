package com.obnedor.megacampus.pay.domain.repository.limits

interface ILimitsRepository {
    suspend fun getLimits(cardId: String): Result<Any>

    suspend fun getLimitsStatus(transactionId: String): Result<Any>
}
