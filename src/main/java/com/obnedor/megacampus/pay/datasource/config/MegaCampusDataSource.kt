/*
 * Wraps two MegaCampusApi calls, the main config fetch and the SSO refresh, in blocking Retrofit
 * executions that share one rule. Any 2xx reply with a body is returned, and anything else becomes
 * ApiExceptions.TechnicalError with the status code. Both block the calling thread until a reply
 * arrives or IOException is thrown.
 */
package com.obnedor.megacampus.pay.datasource.config

import com.obnedor.megacampus.pay.api.client.MegaCampusApi
import com.obnedor.megacampus.pay.api.response.config.ConfigMainResponse
import com.obnedor.megacampus.pay.api.response.user.SSORefreshResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response

class MegaCampusDataSource @Inject
constructor(private val api: MegaCampusApi) : MegaCampusDataSourceInterface {

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getConfigMain(token: String): ConfigMainResponse {
        val resp: Response<ConfigMainResponse> = api.configMain(token).execute()
        if (resp.isSuccessful)
            return resp.body() ?: throw ApiExceptions.TechnicalError(resp.code())
        throw ApiExceptions.TechnicalError(resp.code())
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun refreshSSO(refreshToken: String, token: String): SSORefreshResponse {
        // Both tokens are passed through unchanged. A 401 from the server, for example, becomes
        // TechnicalError(401) rather than a distinct auth error.
        val resp: Response<SSORefreshResponse> = api.refreshSSO(refreshToken, token).execute()
        if (resp.isSuccessful)
            return resp.body() ?: throw ApiExceptions.TechnicalError(resp.code())
        throw ApiExceptions.TechnicalError(resp.code())
    }

}
