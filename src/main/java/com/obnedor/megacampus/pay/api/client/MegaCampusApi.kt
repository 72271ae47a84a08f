/*
 * Declares two GET endpoints that pass their tokens only as query parameters: an SSO token refresh
 * and the main configuration fetch. The refresh shares its path with LMSWebServices.refreshSSO but
 * parses into the user package's SSORefreshResponse.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.response.config.ConfigMainResponse
import com.obnedor.megacampus.pay.api.response.user.SSORefreshResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MegaCampusApi {
    @GET("sso_refresh_token")
    fun refreshSSO(@Query("refresh_token") refreshToken: String,
                   @Query("token") token: String): Call<SSORefreshResponse>

    @GET("get_synpay")
    fun configMain(@Query("token") token: String): Call<ConfigMainResponse>
}
