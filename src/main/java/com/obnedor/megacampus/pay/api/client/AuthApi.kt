/*
 * Declares the authentication calls as a Retrofit interface in which each method maps to a POST
 * and sends its request object as the body. The paths have no leading slash, so Retrofit appends
 * them to the path of whatever base URL the instance was built with. Each method only builds a
 * Call; nothing is sent until it is executed or enqueued.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.request.auth.RefreshRequest
import com.obnedor.megacampus.pay.api.request.auth.SendCodeRequest
import com.obnedor.megacampus.pay.api.request.auth.SendPushRequest
import com.obnedor.megacampus.pay.api.request.auth.SendPushStatusRequest
import com.obnedor.megacampus.pay.api.request.auth.SendRequest
import com.obnedor.megacampus.pay.api.response.BaseResponse
import com.obnedor.megacampus.pay.api.response.auth.AccessResponse
import com.obnedor.megacampus.pay.api.response.auth.SendResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {

    @POST("push/token")
    fun pushToken(@Body pushRequest: SendPushRequest): Call<BaseResponse>

    @POST("push/status")
    fun pushStatus(@Body pushStatusRequest: SendPushStatusRequest): Call<BaseResponse>

    /**
     * refresh and verify both yield an AccessResponse, so either can supply the same access data.
     * Only refresh carries the AuthenticatedRefreshRequest marker.
     */
    @AuthenticatedRefreshRequest
    @POST("refresh")
    fun refresh(@Body pushRequest: RefreshRequest): Call<AccessResponse>

    @POST("verify")
    fun verify(@Body verifyRequest: SendCodeRequest): Call<AccessResponse>

    @POST("send")
    fun send(@Body loginRequest: SendRequest): Call<SendResponse>
}
