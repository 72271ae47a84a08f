package com.obnedor.megacampus.pay.api.client

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * Api client for plain GET requests to an arbitrary url.
 */
interface FreeApi {

    /**
     * Runtime-retained marker, so request handling can detect this method reflectively.
     */
    @FreeRequest
    @GET
    fun getIpV4(@Url url : String): Call<String>
 }
