/*
 * Contract for fetching FAQ answers by token, with failure reported through TechnicalError or
 * IOException rather than a null result.
 */
package com.obnedor.megacampus.pay.datasource.faq

import com.obnedor.megacampus.pay.api.response.faq.AnswersResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException

interface RemoteFaqInfoDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getFaqInfo(token: String): AnswersResponse
}
