/*
 * Declares the blocking deposit operations that RemoteDepositDataSource implements. Six methods
 * report bad replies as ApiExceptions.TechnicalError. getExtAREQ3DSecurePostMethod declares only
 * IOException because it turns the HTTP status into a string result instead of throwing.
 */
package com.obnedor.megacampus.pay.datasource.deposit

import com.obnedor.megacampus.pay.api.response.deposit.CardsResponse
import com.obnedor.megacampus.pay.api.response.deposit.DepositResponse
import com.obnedor.megacampus.pay.api.response.deposit.DepositStatusResponse
import com.obnedor.megacampus.pay.api.response.deposit.PaySystemsResponse
import com.obnedor.megacampus.pay.api.response.deposit.ProcessStatusResponse
import com.obnedor.megacampus.pay.domain.models.deposit.DepositModel
import com.obnedor.megacampus.pay.domain.models.deposit.ProcessAreqModel
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException

interface RemoteDepositDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getSavedCards(card_id: String) : CardsResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getPaySystems() : PaySystemsResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getDepositTransactionId(card_id: String, depositModel: DepositModel) : DepositResponse
    /**
     * Returns the raw reply body as a String rather than a parsed response type.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getProcessAreq(transaction_id: String, model: ProcessAreqModel) : String
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getProcessStatus(transaction_id: String) : ProcessStatusResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getDepositStatus(transaction_id: String) : DepositStatusResponse

    /**
     * In RemoteDepositDataSource the result is "OK" only for HTTP 200 and "ERROR" for any other
     * status, so callers check the string rather than catch an exception.
     */
    @Throws(IOException::class)
    fun getExtAREQ3DSecurePostMethod(url: String, threeDSMethodData: String) : String

}
