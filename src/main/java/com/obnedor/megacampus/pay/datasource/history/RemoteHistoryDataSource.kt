/*
 * Fetches a card's transaction history by passing the card id, a state value and a request body to
 * the history API, returning the parsed body. A non-success status and a missing body both raise
 * TechnicalError with the HTTP code, so callers never receive null.
 */
package com.obnedor.megacampus.pay.datasource.history

import com.obnedor.megacampus.pay.api.client.HistoryApi
import com.obnedor.megacampus.pay.api.request.history.HistoryRequest
import com.obnedor.megacampus.pay.api.response.history.HistoryResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException
import javax.inject.Inject

class RemoteHistoryDataSource @Inject constructor(
    private val api: HistoryApi,
): RemoteHistoryDataSourceInterface{
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getHistory(
        card_id: String,
        state: String,
        request: HistoryRequest
    ): HistoryResponse {
        val execute = api.history(card_id, state, request).execute()
        if (!execute.isSuccessful) {
            throw ApiExceptions.TechnicalError(execute.code())
        }
        return execute.body() ?: throw ApiExceptions.TechnicalError(execute.code())
    }
}
