/*
 * Forwards limit lookups to ILimitsRepository, by card id for limits and by transaction id for
 * status, returning results unchanged.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.limits.ILimitsRepository

class LimitsUseCase(
    private val repository: ILimitsRepository
) {
    fun getLimits(cardId: String) = repository.getLimits(cardId)
    fun getLimitsStatus(transactionId: String) = repository.getLimitsStatus(transactionId)

}
