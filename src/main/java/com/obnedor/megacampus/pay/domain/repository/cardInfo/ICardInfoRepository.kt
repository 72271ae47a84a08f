/*
 * Declares a single card-info lookup that takes a token string and returns an untyped Result.
 */
package com.obnedor.megacampus.pay.domain.repository.cardInfo

interface ICardInfoRepository {
    fun getCardInfo(token: String): Result<Any>
}
