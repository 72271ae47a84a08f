/*
 * Fetches card limits by card_id, and the processing state by transaction_id. Both paths begin
 * with a slash, so Retrofit resolves them from the host root and ignores any path in the base URL.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.response.limits.LimitsResponse
import com.obnedor.megacampus.pay.api.response.limits.LimitsStatusResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LimitsApi {

    /**
     * Получение лимитов штатной карты
     */
    @GET("/card/limit")
    fun limits(@Query("card_id") cardId: String): Call<LimitsResponse>

    /**
     * Состояние обработки по лимитам
     */
    @GET("/card/limit/status")
    fun limitsStatus(@Query("transaction_id") transactionId: String): Call<LimitsStatusResponse>

}
