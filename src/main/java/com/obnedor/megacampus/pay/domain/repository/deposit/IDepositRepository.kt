package com.obnedor.megacampus.pay.domain.repository.deposit

import com.obnedor.megacampus.pay.domain.models.deposit.DepositModel
import com.obnedor.megacampus.pay.domain.models.deposit.ProcessAreqModel

interface IDepositRepository {
    suspend fun getDepositTransactionId(card_id: String, depositModel: DepositModel): Result<Any>

    suspend fun getProcessAreq(transaction_id: String, model: ProcessAreqModel): Result<Any>

    suspend fun getProcessStatus(transaction_id: String): Result<Any>

    suspend fun getDepositStatus(transaction_id: String): Result<Any>

    suspend fun getExtAREQ3DSecurePostMethod(
        url: String,
        threeDSMethodData: String
    ): Result<Any>

    suspend fun getSaveCards(card_id: String): Result<Any>

    suspend fun getPaySystems(): Result<Any>
}
