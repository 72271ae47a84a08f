/*
 * Fetches card info for a token with one blocking Retrofit call on apiFaq. A 2xx reply with a body
 * is returned as is. Any other reply throws ApiExceptions.TechnicalError carrying the HTTP status,
 * and transport failures surface as IOException from execute().
 */
package com.obnedor.megacampus.pay.datasource.cardInfo

import com.obnedor.megacampus.pay.api.client.SupportApi
import com.obnedor.megacampus.pay.api.response.cardInfo.CardInfoResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response

class RemoteCardInfoDataSource @Inject
constructor(private val apiFaq: SupportApi) : RemoteCardInfoDataSourceInterface {

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getCardInfo(token: String): CardInfoResponse {
        val resp: Response<CardInfoResponse> = apiFaq.getCardInfo(token).execute()
        if (resp.isSuccessful)
            // A 2xx reply with no body, such as 204, still fails here as TechnicalError(204).
            return resp.body() ?: throw ApiExceptions.TechnicalError(resp.code())
        throw ApiExceptions.TechnicalError(resp.code())
    }

}
