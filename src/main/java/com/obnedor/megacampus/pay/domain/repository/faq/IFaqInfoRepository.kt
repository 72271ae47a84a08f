package com.obnedor.megacampus.pay.domain.repository.faq

interface IFaqInfoRepository {
    suspend fun getFaqInfo(token: String): Result<Any>
}
