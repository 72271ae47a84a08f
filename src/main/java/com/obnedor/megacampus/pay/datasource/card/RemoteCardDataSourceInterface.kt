/*
 * Declares the card operations a remote source must offer as blocking calls, covering everything
 * from creation and lookups to blocking and unblocking. Every method returns a non-null reply type
 * and declares TechnicalError and IOException through @Throws. Java callers must handle these
 * exceptions, while Kotlin callers need not.
 */
package com.obnedor.megacampus.pay.datasource.card

import com.obnedor.megacampus.pay.api.request.card.BlockRequest
import com.obnedor.megacampus.pay.api.request.card.CreateRequest
import com.obnedor.megacampus.pay.api.request.card.UnblockRequest
import com.obnedor.megacampus.pay.api.response.BaseResponse
import com.obnedor.megacampus.pay.api.response.card.BalanceResponse
import com.obnedor.megacampus.pay.api.response.card.BlockResponse
import com.obnedor.megacampus.pay.api.response.card.CVVResponse
import com.obnedor.megacampus.pay.api.response.card.CreateResponse
import com.obnedor.megacampus.pay.api.response.card.InfoResponse
import com.obnedor.megacampus.pay.api.response.card.PanResponse
import com.obnedor.megacampus.pay.api.response.card.PaySystemResponse
import com.obnedor.megacampus.pay.api.response.card.ProductsResponse
import com.obnedor.megacampus.pay.api.response.card.StatusResponse
import com.obnedor.megacampus.pay.api.response.card.UnblockResponse
import com.obnedor.megacampus.pay.error.ApiExceptions.TechnicalError
import java.io.IOException

interface RemoteCardDataSourceInterface {
    @Throws(TechnicalError::class, IOException::class)
    fun create(
        request: CreateRequest
    ): CreateResponse

    /**
     * Returns the shared BaseResponse type rather than a card-specific one, so callers get only
     * the fields that base type holds.
     */
    @Throws(TechnicalError::class, IOException::class)
    fun getStatus(
        transaction_id: String
    ): BaseResponse

    @Throws(TechnicalError::class, IOException::class)
    fun getCVV(
        card_id: String
    ): CVVResponse

    @Throws(TechnicalError::class, IOException::class)
    fun getInfo(): InfoResponse

    @Throws(TechnicalError::class, IOException::class)
    fun getPan(
        card_id: String
    ): PanResponse

    @Throws(TechnicalError::class, IOException::class)
    fun getPaySystem(): PaySystemResponse

    /**
     * Both arguments are plain Strings with no declared range, so any meaning of state is left to
     * the implementation and the server.
     */
    @Throws(TechnicalError::class, IOException::class)
    fun getBalance(
        card_id: String,
        state: String
    ): BalanceResponse

    /**
     * This is the only method returning a collection. The list type is non-null, so an
     * implementation must throw rather than return null.
     */
    @Throws(TechnicalError::class, IOException::class)
    fun getProducts(
        partner_id: String
    ): List<ProductsResponse>

    /**
     * The first String is the transaction and the second the card, in that order.
     */
    @Throws(TechnicalError::class, IOException::class)
    fun getBlockingStatus(
        transactionId: String,
        cardId: String
    ): StatusResponse

    @Throws(TechnicalError::class, IOException::class)
    fun setBlock(
        cardId: String,
        request: BlockRequest
    ): BlockResponse

    @Throws(TechnicalError::class, IOException::class)
    fun setUnblock(
        cardId: String,
        request: UnblockRequest
    ): UnblockResponse
}
