/*
 * Declares card and balance calls as a Retrofit interface. Requests take a card id or transaction
 * id as query parameters, and block and unblock also send a request body. Every path begins with a
 * slash, which Retrofit resolves from the host root, so any path in the base URL is dropped. For
 * example, with a base ending in /api/, /card/info goes to the host's /card/info, not
 * /api/card/info. Each method returns an unsent Call.
 */
package com.obnedor.megacampus.pay.api.client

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

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CardApi {

    @GET("/products")
    fun getProducts(@Query("partner_id") partnerId: String): Call<List<ProductsResponse>>

    @POST("/card/create")
    fun create(@Body request: CreateRequest): Call<CreateResponse>

    @GET("/card/create/status")
    fun getStatus(@Query("transaction_id") transactionId: String): Call<BaseResponse>

    @GET("/card/pan")
    fun getPan(@Query("card_id") cardId: String): Call<PanResponse>

    @GET("/card/cvv2")
    fun getCVV(@Query("card_id") cardId: String): Call<CVVResponse>

    @GET("/card/info")
    fun getInfo(): Call<InfoResponse>

    /**
     * Needs both ids, unlike getStatus at /card/create/status, which takes only the transaction
     * id.
     */
    @GET("/card/status")
    fun getBlockingStatus(
        @Query("transaction_id") transactionId: String,
        @Query("card_id") cardId: String
    ): Call<StatusResponse>

    @POST("/card/block")
    fun setBlock(
        @Query("card_id") cardId: String,
        @Body request: BlockRequest
    ): Call<BlockResponse>

    @POST("/card/unblock")
    fun setUnblock(
        @Query("card_id") cardId: String,
        @Body request: UnblockRequest
    ): Call<UnblockResponse>

    /**
     * Typed as Any, so the converter decides the body's runtime type and callers must check or
     * cast it before use.
     */
    @GET("/card/limit")
    fun getCardLimit(
        @Query("card_id") cardId: String,
    ): Call<Any>

    @GET("/balance")
    fun getBalance(
        @Query("card_id") cardId: String,
        @Query("state") state: String
    ): Call<BalanceResponse>

    /**
     * Uses the same dictionary path as DepositApi.paySystems but with a leading slash, so the two
     * reach the same URL only when the base URL has no path.
     */
    @GET("/dictionary/pay_systems")
    fun getPaySystem(): Call<PaySystemResponse>
}
