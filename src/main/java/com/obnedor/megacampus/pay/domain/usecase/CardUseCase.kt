package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.models.card.BlockParamsModel
import com.obnedor.megacampus.pay.domain.models.card.CreateCardParamsModel
import com.obnedor.megacampus.pay.domain.models.card.UnblockParamsModel
import com.obnedor.megacampus.pay.domain.repository.card.ICardRepository

/**
 * Wraps ICardRepository in suspend functions that pass their arguments through unchanged and
 * return the repository's Result<Any>. Every card member is forwarded except getPaySystem. Adding
 * suspend does not move the work to another thread: the repository calls are ordinary functions,
 * so they run on whatever dispatcher the calling coroutine uses.
 */
class CardUseCase(private val cardRepository: ICardRepository) {
    /**
     * The return type is inferred from the repository, so it stays Result<Any>.
     */
    suspend fun getInfo() = cardRepository.getInfo()

    suspend fun getProducts() = cardRepository.getProducts()

    suspend fun create(request: CreateCardParamsModel) = cardRepository.create(request)

    suspend fun getStatus(transaction_id: String) = cardRepository.getStatus(transaction_id)

    suspend fun getBalance(card_id: String, state: String) =
        cardRepository.getBalance(card_id, state)

    suspend fun getCVV(card_id: String) = cardRepository.getCVV(card_id)

    suspend fun getPan(card_id: String) = cardRepository.getPan(card_id)

    /**
     * The argument order matches the repository: transaction id first, then card id.
     */
    suspend fun getBlockingStatus(transactionId: String, cardId: String) =
        cardRepository.getBlockingStatus(transactionId, cardId)

    /**
     * The card id comes first here, unlike getBlockingStatus.
     */
    suspend fun setBlock(cardId: String, request: BlockParamsModel) =
        cardRepository.setBlock(cardId, request)

    suspend fun setUnblock(cardId: String, request: UnblockParamsModel) =
        cardRepository.setUnblock(cardId, request)
}
