/*
 * Wraps the remote config source: each call maps its response through item() inside runCatching,
 * so network or mapping exceptions return as a failed Result.
 */
package com.obnedor.megacampus.pay.repository.config

import com.obnedor.megacampus.pay.datasource.config.MegaCampusDataSourceInterface
import com.obnedor.megacampus.pay.domain.repository.config.IMegaCampusRepository
import com.obnedor.megacampus.pay.mapper.item

internal class MegaCampusRepositoryImpl constructor(
    private val remoteDataSource: MegaCampusDataSourceInterface,
) : IMegaCampusRepository {
    override fun getConfigMain(userToken: String) =
        runCatching {
            remoteDataSource.getConfigMain(userToken).item()
        }

    /**
     * The refresh token and the current token are passed on in this order.
     */
    override fun refreshSSO(
        refreshToken: String,
        token: String,
    ) =
        runCatching {
            remoteDataSource.refreshSSO(refreshToken, token).item()
        }
}
