/*
 * Profile, public-key, codeword and uprid endpoints. For codeword and uprid, a POST sends a
 * request body and a GET returns a status. None of these methods carries SecureRequest or
 * FreeRequest, so both interceptors treat them as ordinary calls.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.request.user.CodeWordOTPRequest
import com.obnedor.megacampus.pay.api.request.user.CodeWordRequest
import com.obnedor.megacampus.pay.api.request.user.UpridRequest
import com.obnedor.megacampus.pay.api.response.BaseResponse
import com.obnedor.megacampus.pay.api.response.user.CodeWordResponse
import com.obnedor.megacampus.pay.api.response.user.ProfileResponse
import com.obnedor.megacampus.pay.api.response.user.PublicKeyResponse
import com.obnedor.megacampus.pay.api.response.user.UpridResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    @POST("codeword")
    fun codewordAdd(
        @Body request: CodeWordRequest
    ): Call<CodeWordResponse>

    /**
     * codewordStatus and upridStatus parse into BaseResponse, so when NullOnEmptyConverterFactory
     * is installed an empty reply becomes a BaseResponse with status "200" instead of null.
     */
    @GET("codeword/status")
    fun codewordStatus(): Call<BaseResponse>

    /**
     * The caller supplies the whole Client-Operation value. The Client-Authentication header is
     * handled separately by the interceptor.
     */
    @POST("codeword/verify")
    fun codewordVerifyAdd(
        @Header("Client-Operation") bearer_and_operation_token: String,
        @Body request: CodeWordOTPRequest
    ): Call<BaseResponse>

    @POST("uprid")
    fun uprid(
        @Body request: UpridRequest
    ): Call<UpridResponse>

    @GET("uprid/status")
    fun upridStatus(@Query("uprid_id") uprid_id: String): Call<BaseResponse>

    @GET("public_key")
    fun getPublicKey(): Call<PublicKeyResponse>

    @GET("profile")
    fun profile(): Call<ProfileResponse>
}
