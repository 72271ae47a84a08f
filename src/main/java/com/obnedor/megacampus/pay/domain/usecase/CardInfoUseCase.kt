package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.cardInfo.ICardInfoRepository

/**
 * Exposes the card-info lookup as a suspend function that passes the token straight to
 * ICardInfoRepository.
 */
class CardInfoUseCase(private val repository: ICardInfoRepository) {
    suspend fun getCardInfo(token: String) = repository.getCardInfo(token)
}
