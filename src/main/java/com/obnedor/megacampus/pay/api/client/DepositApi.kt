/*
 * Declares deposit calls as a Retrofit interface. Its paths are relative, so they are appended to
 * the base URL's path, unlike CardApi's slash-prefixed ones. deposit and cards are keyed by a card
 * id, while depositStatus, processStatus and processAreq are keyed by a transaction id. Each
 * method returns an unsent Call.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.request.deposit.DepositRequest
import com.obnedor.megacampus.pay.api.request.deposit.ProcessAreqRequest
import com.obnedor.megacampus.pay.api.response.deposit.CardsResponse
import com.obnedor.megacampus.pay.api.response.deposit.DepositResponse
import com.obnedor.megacampus.pay.api.response.deposit.DepositStatusResponse
import com.obnedor.megacampus.pay.api.response.deposit.PaySystemsResponse
import com.obnedor.megacampus.pay.api.response.deposit.ProcessStatusResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface DepositApi {

    @POST("deposit")
    fun deposit(
        @Query("card_id") cardId: String,
        @Body request: DepositRequest
    ): Call<DepositResponse>

    @GET("cards")
    fun cards(
        @Query("card_id") cardId: String
    ): Call<CardsResponse>

    @GET("deposit/status")
    fun depositStatus(
        @Query("transaction_id") transactionId: String
    ): Call<DepositStatusResponse>

    @GET("process/status")
    fun processStatus(
        @Query("transaction_id") transactionId: String
    ): Call<ProcessStatusResponse>

    /**
     * The header is fixed on every processAreq call. The response is read as a plain String, so no
     * response model is applied to it.
     */
    @Headers("Content-Type: application/json")
    @POST("process/areq")
    fun processAreq(
        @Query("transaction_id") transactionId: String,
        @Body request: ProcessAreqRequest
    ): Call<String>

    @GET("dictionary/pay_systems")
    fun paySystems(): Call<PaySystemsResponse>

}
