/*
 * Reads a card's limits and the status of a limits transaction from the limits API. Both methods
 * follow one pattern: execute the call, throw TechnicalError with the HTTP code on a non-success
 * status, and otherwise return the body.
 */
package com.obnedor.megacampus.pay.datasource.limits

import com.obnedor.megacampus.pay.api.client.LimitsApi
import com.obnedor.megacampus.pay.api.response.limits.LimitsResponse
import com.obnedor.megacampus.pay.api.response.limits.LimitsStatusResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException
import javax.inject.Inject

class RemoteLimitsDataSource @Inject constructor(
    private val api: LimitsApi,
):RemoteLimitsDataSourceInterface{
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getLimits(cardId: String): LimitsResponse {
        val execute = api.limits(cardId).execute()
        if (!execute.isSuccessful) {
            throw ApiExceptions.TechnicalError(execute.code())
        }
        // A missing body on a success status also throws, so the error code may be a 2xx value.
        return execute.body() ?: throw ApiExceptions.TechnicalError(execute.code())
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getLimitsStatus(transactionId: String): LimitsStatusResponse {
        val execute = api.limitsStatus(transactionId).execute()
        if (!execute.isSuccessful) {
            throw ApiExceptions.TechnicalError(execute.code())
        }
        return execute.body() ?: throw ApiExceptions.TechnicalError(execute.code())
    }
}
