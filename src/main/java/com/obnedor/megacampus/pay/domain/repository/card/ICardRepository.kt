package com.obnedor.megacampus.pay.domain.repository.card

import com.obnedor.megacampus.pay.domain.models.card.BlockParamsModel
import com.obnedor.megacampus.pay.domain.models.card.CreateCardParamsModel
import com.obnedor.megacampus.pay.domain.models.card.UnblockParamsModel

interface ICardRepository {
    suspend fun getInfo(): Result<Any>

    suspend fun getProducts(): Result<Any>

    suspend fun create(request: CreateCardParamsModel): Result<Any>

    suspend fun getStatus(transaction_id: String): Result<Any>

    suspend fun getBalance(card_id: String, state: String): Result<Any>

    suspend fun getCVV(card_id: String): Result<Any>

    suspend fun getPan(card_id: String): Result<Any>

    suspend fun getBlockingStatus(transactionId: String, cardId: String): Result<Any>

    suspend fun setBlock(cardId: String, request: BlockParamsModel): Result<Any>

    suspend fun setUnblock(cardId: String, request: UnblockParamsModel): Result<Any>

    suspend fun getPaySystem(): Result<Any>
}
