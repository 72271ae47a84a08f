/*
 * Serves deposit operations through two clients. api handles saved cards, payment systems, deposit
 * creation and transaction status checks, while apiSecure makes a single post to a caller-given
 * URL. Every api method runs a blocking Retrofit call with one rule: a 2xx reply with a body is
 * returned as is, and a non-2xx reply or an empty body throws ApiExceptions.TechnicalError
 * carrying the HTTP code. Domain models are turned into request objects by mapper extension
 * functions before sending. The apiSecure call never throws TechnicalError and instead reduces the
 * reply to an "OK" or "ERROR" string.
 */
package com.obnedor.megacampus.pay.datasource.deposit

import com.obnedor.megacampus.pay.api.client.DepositApi
import com.obnedor.megacampus.pay.api.client.ThreeDSecureApi
import com.obnedor.megacampus.pay.api.response.deposit.CardsResponse
import com.obnedor.megacampus.pay.api.response.deposit.DepositResponse
import com.obnedor.megacampus.pay.api.response.deposit.DepositStatusResponse
import com.obnedor.megacampus.pay.api.response.deposit.PaySystemsResponse
import com.obnedor.megacampus.pay.api.response.deposit.ProcessStatusResponse
import com.obnedor.megacampus.pay.domain.models.deposit.DepositModel
import com.obnedor.megacampus.pay.domain.models.deposit.ProcessAreqModel
import com.obnedor.megacampus.pay.error.ApiExceptions
import com.obnedor.megacampus.pay.mapper.toDepositRequest
import com.obnedor.megacampus.pay.mapper.toProcessAreqModelRequest
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response

class RemoteDepositDataSource @Inject
/**
 * api carries the deposit endpoints, and apiSecure is used only by getExtAREQ3DSecurePostMethod.
 */
constructor(
    private val api: DepositApi,
    private val apiSecure: ThreeDSecureApi
) : RemoteDepositDataSourceInterface {

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getSavedCards(card_id: String): CardsResponse {
        val resp: Response<CardsResponse> = api.cards(card_id).execute()
        if (resp.isSuccessful)
            return resp.body() ?: throw ApiExceptions.TechnicalError(resp.code())
        throw ApiExceptions.TechnicalError(resp.code())
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getPaySystems(): PaySystemsResponse {
        val resp: Response<PaySystemsResponse> = api.paySystems().execute()
        if (resp.isSuccessful)
            return resp.body() ?: throw ApiExceptions.TechnicalError(resp.code())
        throw ApiExceptions.TechnicalError(resp.code())
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getDepositTransactionId(
        card_id: String,
        depositModel: DepositModel
    ): DepositResponse {
        // depositModel is converted with toDepositRequest before sending. card_id travels as the
        // separate cardId argument, not inside the converted request.
        val resp: Response<DepositResponse> =
            api.deposit(
                cardId = card_id,
                request = depositModel.toDepositRequest()
            ).execute()
        if (resp.isSuccessful)
            return resp.body() ?: throw ApiExceptions.TechnicalError(resp.code())
        throw ApiExceptions.TechnicalError(resp.code())
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getProcessStatus(transaction_id: String): ProcessStatusResponse {
        val resp: Response<ProcessStatusResponse> = api.processStatus(transaction_id).execute()
        if (resp.isSuccessful)
            return resp.body() ?: throw ApiExceptions.TechnicalError(resp.code())
        throw ApiExceptions.TechnicalError(resp.code())
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getProcessAreq(transaction_id: String, model: ProcessAreqModel): String {
        // The model goes through toProcessAreqModelRequest, and the reply body is handed back as a
        // plain String without further parsing.
        val resp: Response<String> =
            api.processAreq(transaction_id, model.toProcessAreqModelRequest()).execute()
        if (resp.isSuccessful)
            return resp.body() ?: throw ApiExceptions.TechnicalError(resp.code())
        throw ApiExceptions.TechnicalError(resp.code())
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getDepositStatus(transaction_id: String): DepositStatusResponse {
        // An error status such as 404 ends as TechnicalError(404), the same as in the other api
        // methods, so callers cannot tell these failures apart by exception type.
        val resp: Response<DepositStatusResponse> = api.depositStatus(transaction_id).execute()
        if (resp.isSuccessful)
            return resp.body() ?: throw ApiExceptions.TechnicalError(resp.code())
        throw ApiExceptions.TechnicalError(resp.code())
    }

    @Throws(IOException::class)
    override fun getExtAREQ3DSecurePostMethod(url: String, threeDSMethodData: String): String {

        // The fixed "{}" is sent as the third argument alongside the caller's url and
        // threeDSMethodData.
        val extAREQ3DSecurePostMethodResponse =
            apiSecure.extAREQ3DSecurePostMethod(url, threeDSMethodData, "{}").execute()
        // Only status 200 counts as "OK". A 201 or 204 yields "ERROR" even though Retrofit treats
        // them as successful, and a 500 yields "ERROR" rather than an exception. The body is never
        // read, and transport failures still throw IOException from execute().
        return if (extAREQ3DSecurePostMethodResponse.code() == 200) "OK" else "ERROR"
    }
}
