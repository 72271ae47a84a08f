/*
 * Declares a single FAQ lookup that takes a token string and returns an untyped Result.
 */
package com.obnedor.megacampus.pay.domain.repository.faq

interface IFaqInfoRepository {
    fun getFaqInfo(token: String): Result<Any>
}
