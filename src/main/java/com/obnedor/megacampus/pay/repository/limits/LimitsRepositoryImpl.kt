/*
 * Forwards limit lookups by card id and by transaction id to the remote data source and maps each
 * response with item(). Both calls are wrapped in runCatching, so exceptions come back as failed
 * Results.
 */
package com.obnedor.megacampus.pay.repository.limits

import com.obnedor.megacampus.pay.datasource.limits.RemoteLimitsDataSourceInterface
import com.obnedor.megacampus.pay.domain.repository.limits.ILimitsRepository
import com.obnedor.megacampus.pay.mapper.item

internal class LimitsRepositoryImpl(
    private val remoteDataSource: RemoteLimitsDataSourceInterface
): ILimitsRepository {

    override fun getLimits(cardId: String) = runCatching {
        remoteDataSource.getLimits(cardId).item()
    }

    override fun getLimitsStatus(transactionId: String) = runCatching {
        remoteDataSource.getLimitsStatus(transactionId).item()
    }

}
