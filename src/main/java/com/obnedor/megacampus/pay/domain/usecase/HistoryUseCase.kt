package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.models.history.FilterHistory
import com.obnedor.megacampus.pay.domain.repository.history.IHistoryRepository

/**
 * Exposes the history query as a suspend function that passes the card id, the state and the
 * filter unchanged to IHistoryRepository and returns its Result<Any>.
 */
class HistoryUseCase(private val repository: IHistoryRepository) {

    suspend fun getHistory(card_id: String, state: String, filter: FilterHistory) =
        repository.getHistory(card_id, state, filter)

}
