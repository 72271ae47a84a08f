/*
 * Declares one Retrofit POST, history, that sends card_id and state as query parameters along with
 * a HistoryRequest body. The relative path is appended to the base URL's path.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.request.history.HistoryRequest
import com.obnedor.megacampus.pay.api.response.history.HistoryResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface HistoryApi {

    @POST("history")
    fun history(
        @Query("card_id") cardId: String,
        @Query("state") state: String,
        @Body request: HistoryRequest
    ): Call<HistoryResponse>

}
