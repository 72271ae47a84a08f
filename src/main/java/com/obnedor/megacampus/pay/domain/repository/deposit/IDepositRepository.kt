/*
 * Declares the deposit flow: one call gets a transaction id for a card, then the process and
 * deposit status calls take that id. The 3-D Secure method call and the saved-card and pay-system
 * reads sit alongside it.
 */
package com.obnedor.megacampus.pay.domain.repository.deposit

import com.obnedor.megacampus.pay.domain.models.deposit.DepositModel
import com.obnedor.megacampus.pay.domain.models.deposit.ProcessAreqModel

interface IDepositRepository {
    fun getDepositTransactionId(card_id: String, depositModel: DepositModel): Result<Any>

    fun getProcessAreq(transaction_id: String, model: ProcessAreqModel): Result<Any>

    fun getProcessStatus(transaction_id: String): Result<Any>

    fun getDepositStatus(transaction_id: String): Result<Any>

    /**
     * Takes the target URL and the threeDSMethodData payload as plain strings rather than a model
     * object.
     */
    fun getExtAREQ3DSecurePostMethod(
        url: String,
        threeDSMethodData: String
    ): Result<Any>

    fun getSaveCards(card_id: String): Result<Any>

    fun getPaySystems(): Result<Any>
}
