/*
 * Wraps the remote data source's IPv4 lookup in a Result, so any Throwable it throws is returned
 * as a failure instead of being propagated to the caller.
 */
package com.obnedor.megacampus.pay.repository.other

import com.obnedor.megacampus.pay.datasource.other.RemoteFreeDataSourceInterface
import com.obnedor.megacampus.pay.domain.repository.other.IFreeRepository

class FreeRepositoryImpl(
    private val remoteDataSource: RemoteFreeDataSourceInterface,
) : IFreeRepository {

    override fun getIpV4(): Result<String> {
        return try {
            val response = remoteDataSource.getIpV4()
            Result.success(response)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
