package com.obnedor.megacampus.pay.repository.faq

import com.obnedor.megacampus.pay.datasource.faq.RemoteFaqInfoDataSourceInterface
import com.obnedor.megacampus.pay.domain.repository.faq.IFaqInfoRepository
import com.obnedor.megacampus.pay.mapper.getListAnswersFromJson

/**
 * Имплементация репозитория для получения всей необходимой информации
 * связанной с часто задаваемыми вопросами
 *
 * Тут дополнительно происходит мапинг в сторонюю модель, а также
 * проброс ошибок вызванных в RemoteFaqInfoDataSourceInterface
 */
internal class FaqInfoRepositoryImpl(
    private val remoteDataSource: RemoteFaqInfoDataSourceInterface
) : IFaqInfoRepository {

    override fun getFaqInfo(token: String) = kotlin.runCatching {
        getListAnswersFromJson(remoteDataSource.getFaqInfo(token = token))
    }

}
