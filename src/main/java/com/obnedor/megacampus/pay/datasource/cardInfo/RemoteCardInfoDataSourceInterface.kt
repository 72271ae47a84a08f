/*
 * Declares the blocking card-info fetch that RemoteCardInfoDataSource implements. Callers must
 * handle TechnicalError for bad HTTP replies and IOException for transport failures.
 */
package com.obnedor.megacampus.pay.datasource.cardInfo

import com.obnedor.megacampus.pay.api.response.cardInfo.CardInfoResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException

interface RemoteCardInfoDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getCardInfo(token: String) : CardInfoResponse
}
