/*
 * Contract for reading card limits and checking a limits transaction's status. Both calls are
 * non-suspend and signal failure with TechnicalError or IOException instead of returning null.
 */
package com.obnedor.megacampus.pay.datasource.limits

import com.obnedor.megacampus.pay.api.response.limits.LimitsResponse
import com.obnedor.megacampus.pay.api.response.limits.LimitsStatusResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException

interface RemoteLimitsDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getLimits(cardId: String): LimitsResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getLimitsStatus(transactionId: String): LimitsStatusResponse
}
