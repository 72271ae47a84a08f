/*
 * Wraps CardApi so each card operation runs as a blocking call that returns the decoded reply or
 * throws. Every method follows one shape: execute the call, then throw a TechnicalError with the
 * HTTP status when the reply is not successful. It throws again with the status when the body is
 * missing, so no result is ever null. IOException from execute() passes through unchanged.
 * Identifiers and requests are forwarded to the API as given, with no checks on empty strings.
 */
package com.obnedor.megacampus.pay.datasource.card

import com.obnedor.megacampus.pay.api.client.CardApi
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
import javax.inject.Inject

/**
 * The injected api is the only field and nothing is cached between calls, so each method goes to
 * the network afresh.
 */
class RemoteCardDataSource @Inject constructor(
    private val api: CardApi
): RemoteCardDataSourceInterface {

    @Throws(TechnicalError::class, IOException::class)
    override fun create(request: CreateRequest): CreateResponse {
        return api.create(request).execute().let {
            // Example: a 404 reply throws TechnicalError(404) here. A 204 reply counts as
            // successful but carries a null body, so it reaches the next line and throws
            // TechnicalError(204).
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun getStatus(
        transaction_id: String
    ): BaseResponse {
        return api.getStatus(transaction_id).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun getCVV(
        card_id: String
    ): CVVResponse {
        // The card_id goes straight into the API call, so a blank id is still sent and any
        // rejection comes back as a TechnicalError with the server's status.
        return api.getCVV(card_id).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun getInfo(): InfoResponse {
        return api.getInfo().execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun getPan(
        card_id: String
    ): PanResponse {
        return api.getPan(card_id).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun getPaySystem(): PaySystemResponse {
        return api.getPaySystem().execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun getBalance(
        card_id: String,
        state: String
    ): BalanceResponse {
        // The state value is forwarded untouched alongside card_id, and no allowed values are
        // checked here.
        return api.getBalance(card_id, state).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun getProducts(
        partner_id: String
    ): List<ProductsResponse> {
        // The body here is a whole list, so a successful reply holding an empty list is returned
        // as is. Only a missing body throws.
        return api.getProducts(partner_id).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun getBlockingStatus(
        transactionId: String,
        cardId: String
    ): StatusResponse {
        // The arguments go in the order transactionId then cardId, matching the API method.
        // Swapping two Strings here would still compile.
        return api.getBlockingStatus(transactionId, cardId).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun setBlock(
        cardId: String,
        request: BlockRequest
    ): BlockResponse {
        // setBlock and setUnblock differ only in the API method and in their request and reply
        // types. A change to error handling has to be repeated in both, as in every method of this
        // class.
        return api.setBlock(cardId, request).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun setUnblock(
        cardId: String,
        request: UnblockRequest
    ): UnblockResponse {
        return api.setUnblock(cardId, request).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }
}
