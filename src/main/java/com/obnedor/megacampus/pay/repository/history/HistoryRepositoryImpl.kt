/*
 * Wraps the remote history query in a Result: the domain filter is mapped with item() before the
 * call, and the response is mapped with item() after it.
 */
package com.obnedor.megacampus.pay.repository.history

import com.obnedor.megacampus.pay.datasource.history.RemoteHistoryDataSourceInterface
import com.obnedor.megacampus.pay.domain.models.history.FilterHistory
import com.obnedor.megacampus.pay.domain.repository.history.IHistoryRepository
import com.obnedor.megacampus.pay.mapper.item

internal class HistoryRepositoryImpl(
    private val remoteDataSource: RemoteHistoryDataSourceInterface
) : IHistoryRepository {

    override fun getHistory(
        card_id: String,
        state: String,
        filter: FilterHistory
    ) = kotlin.runCatching {
        // This mapping runs inside runCatching, so an error while converting the filter also comes
        // back as a failed Result rather than a throw.
        val getFilter = filter.item()
        remoteDataSource.getHistory(
            card_id = card_id,
            state = state,
            request = getFilter
        ).item()
    }

}
