/*
 * Declares a Retrofit POST to a URL given at call time, sending the string body as JSON and
 * passing threeDSMethodData unencoded, so callers must supply it already URL-encoded.
 */
package com.obnedor.megacampus.pay.api.client

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ThreeDSecureApi {

    /**
     * 3DS Method через POST запрос
     */
    @Headers("Content-Type: application/json")
    @SecureRequest
    @POST
    fun extAREQ3DSecurePostMethod(
        @Url url:String,
        @Query(value = "threeDSMethodData", encoded = true) threeDSMethodData: String,
        @Body body: String
    ): Call<String>
}
