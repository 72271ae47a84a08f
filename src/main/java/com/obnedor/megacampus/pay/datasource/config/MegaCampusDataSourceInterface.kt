/*
 * Declares the config and SSO-refresh calls that MegaCampusDataSource implements. Both are
 * blocking and report non-2xx or bodyless replies as ApiExceptions.TechnicalError and transport
 * failures as IOException.
 */
package com.obnedor.megacampus.pay.datasource.config

import com.obnedor.megacampus.pay.api.response.config.ConfigMainResponse
import com.obnedor.megacampus.pay.api.response.user.SSORefreshResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException

interface MegaCampusDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getConfigMain(token: String) : ConfigMainResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun refreshSSO(refreshToken: String, token: String): SSORefreshResponse
}
