/*
 * Fetches FAQ answers for a token by running the support API call and returning the parsed body. A
 * non-success status raises TechnicalError carrying the HTTP code.
 */
package com.obnedor.megacampus.pay.datasource.faq

import com.obnedor.megacampus.pay.api.client.SupportApi
import com.obnedor.megacampus.pay.api.response.faq.AnswersResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException
import javax.inject.Inject

class RemoteFaqInfoDataSource @Inject constructor(
    private val apiFaq: SupportApi
):RemoteFaqInfoDataSourceInterface{
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getFaqInfo(token: String): AnswersResponse {
        val execute = apiFaq.getFaqInfo(token).execute()
        if (!execute.isSuccessful) {
            throw ApiExceptions.TechnicalError(execute.code())
        }
        // A success status with no body also fails, so the error can carry a 2xx code.
        return execute.body() ?: throw ApiExceptions.TechnicalError(execute.code())
    }
}
