/*
 * Declares the card operations: info, products, creation, balance, CVV, PAN, blocking and the pay
 * system. Every method returns Result<Any>, so callers must cast the success value themselves.
 * Creation and blocking return data that is then used to poll a status by transaction id.
 */
package com.obnedor.megacampus.pay.domain.repository.card

import com.obnedor.megacampus.pay.domain.models.card.BlockParamsModel
import com.obnedor.megacampus.pay.domain.models.card.CreateCardParamsModel
import com.obnedor.megacampus.pay.domain.models.card.UnblockParamsModel

interface ICardRepository {
    fun getInfo(): Result<Any>

    fun getProducts(): Result<Any>

    fun create(request: CreateCardParamsModel): Result<Any>

    /**
     * Polls only by transaction id, while getBlockingStatus also needs the card id.
     */
    fun getStatus(transaction_id: String): Result<Any>

    fun getBalance(card_id: String, state: String): Result<Any>

    fun getCVV(card_id: String): Result<Any>

    fun getPan(card_id: String): Result<Any>

    /**
     * The transaction id comes first and the card id second, the reverse of setBlock and
     * setUnblock, where the card id leads.
     */
    fun getBlockingStatus(transactionId: String, cardId: String): Result<Any>

    fun setBlock(cardId: String, request: BlockParamsModel): Result<Any>

    fun setUnblock(cardId: String, request: UnblockParamsModel): Result<Any>

    fun getPaySystem(): Result<Any>
}
