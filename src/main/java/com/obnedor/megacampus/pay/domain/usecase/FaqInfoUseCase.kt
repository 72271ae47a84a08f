/*
 * Exposes the FAQ lookup as a suspend function that passes the token straight to
 * IFaqInfoRepository.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.repository.faq.IFaqInfoRepository

class FaqInfoUseCase(private val repository: IFaqInfoRepository) {

    suspend fun getFaqInfo(token: String) = repository.getFaqInfo(token)

}
