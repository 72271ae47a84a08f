/*
 * Declares a history query for a card, narrowed by a state string and a FilterHistory, returning
 * an untyped Result.
 */
package com.obnedor.megacampus.pay.domain.repository.history

import com.obnedor.megacampus.pay.domain.models.history.FilterHistory

interface IHistoryRepository {
    fun getHistory(card_id: String, state: String, filter: FilterHistory): Result<Any>
}
