/*
 * Defines a synchronous contract that turns a card id, state and request into a history response.
 */
package com.obnedor.megacampus.pay.datasource.history

import com.obnedor.megacampus.pay.api.request.history.HistoryRequest
import com.obnedor.megacampus.pay.api.response.history.HistoryResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException

interface RemoteHistoryDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getHistory(card_id: String, state: String, request: HistoryRequest): HistoryResponse
}
