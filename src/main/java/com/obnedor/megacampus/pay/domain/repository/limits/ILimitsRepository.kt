/*
 * Declares a limits read by card id and a status poll by transaction id.
 */
package com.obnedor.megacampus.pay.domain.repository.limits

interface ILimitsRepository {
    fun getLimits(cardId: String): Result<Any>

    fun getLimitsStatus(transactionId: String): Result<Any>
}
