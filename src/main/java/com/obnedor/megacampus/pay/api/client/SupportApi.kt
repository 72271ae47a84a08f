package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.response.cardInfo.CardInfoResponse
import com.obnedor.megacampus.pay.api.response.faq.AnswersResponse

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Query

interface SupportApi {

    /**
     * Получение информации о главной штатной карте
     */
    @POST("synpay_card_info")
    fun getCardInfo(@Query("token") token: String): Call<CardInfoResponse>

    /**
     * Получение информации о часто задаваемых вопросах
     */
    @POST("synpay_faq")
    fun getFaqInfo(@Query("token") token: String): Call<AnswersResponse>
}
