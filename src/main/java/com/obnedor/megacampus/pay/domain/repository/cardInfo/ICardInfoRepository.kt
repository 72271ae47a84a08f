package com.obnedor.megacampus.pay.domain.repository.cardInfo

interface ICardInfoRepository {
    suspend fun getCardInfo(token: String): Result<Any>
}
