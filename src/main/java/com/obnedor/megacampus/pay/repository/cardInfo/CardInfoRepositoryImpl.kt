/*
 * Fetches card info for a token and parses it with getCardInfoFromJson. Errors from the call or
 * from parsing come back as a failed Result.
 */
package com.obnedor.megacampus.pay.repository.cardInfo

import com.obnedor.megacampus.pay.datasource.cardInfo.RemoteCardInfoDataSourceInterface
import com.obnedor.megacampus.pay.domain.repository.cardInfo.ICardInfoRepository
import com.obnedor.megacampus.pay.mapper.getCardInfoFromJson

internal class CardInfoRepositoryImpl constructor(
    private val remoteDataSource: RemoteCardInfoDataSourceInterface,
) : ICardInfoRepository {
    override fun getCardInfo(token: String) =
        runCatching {
            getCardInfoFromJson(
                remoteDataSource.getCardInfo(token),
            )
        }
}
