/*
 * Adapts the remote deposit data source to the domain deposit repository. Each method forwards its
 * arguments to one data-source call inside kotlin.runCatching, so any exception comes back as a
 * failed Result instead of being thrown. Three responses are mapped with item(), two are returned
 * as received, and the transaction id and the status are pulled out as single values.
 */
package com.obnedor.megacampus.pay.repository.deposit

import com.obnedor.megacampus.pay.datasource.deposit.RemoteDepositDataSourceInterface
import com.obnedor.megacampus.pay.domain.models.deposit.DepositModel
import com.obnedor.megacampus.pay.domain.models.deposit.ProcessAreqModel
import com.obnedor.megacampus.pay.domain.models.deposit.TransactionIdModel
import com.obnedor.megacampus.pay.domain.repository.deposit.IDepositRepository
import com.obnedor.megacampus.pay.mapper.item

internal class DepositRepositoryImpl(
    private val remoteDataSource: RemoteDepositDataSourceInterface,
) : IDepositRepository {
    /**
     * Fetches the saved cards for card_id and maps the response with item().
     */
    override fun getSaveCards(card_id: String) = kotlin.runCatching {
        remoteDataSource.getSavedCards(card_id = card_id).item()
    }

    override fun getPaySystems() = kotlin.runCatching {
        remoteDataSource.getPaySystems().item()
    }

    override fun getDepositTransactionId(
        card_id: String,
        depositModel: DepositModel,
    ): Result<TransactionIdModel> = kotlin.runCatching {
        // A response with no transaction_id still yields a success, holding an empty id rather
        // than a failure, so callers must check the id before using it.
        TransactionIdModel(
            remoteDataSource.getDepositTransactionId(
                card_id = card_id,
                depositModel = depositModel
            ).transaction_id ?: ""
        )
    }

    override fun getProcessStatus(
        transaction_id: String
    ) = kotlin.runCatching {
        remoteDataSource.getProcessStatus(transaction_id = transaction_id).item()
    }

    override fun getProcessAreq(
        transaction_id: String,
        model: ProcessAreqModel
    ) = kotlin.runCatching {
        // Unlike the item() calls, this response is not mapped, so the Result carries the data
        // source's own type.
        remoteDataSource.getProcessAreq(
            transaction_id = transaction_id,
            model = model
        )
    }

    override fun getExtAREQ3DSecurePostMethod(
        url: String,
        threeDSMethodData: String
    ) = kotlin.runCatching{
        remoteDataSource.getExtAREQ3DSecurePostMethod(
            url = url,
            threeDSMethodData = threeDSMethodData
        )
    }

    override fun getDepositStatus(transaction_id: String): Result<String> =
        kotlin.runCatching {
            // Only the status field of the response is kept, converted with toString().
            remoteDataSource.getDepositStatus(transaction_id = transaction_id).status.toString()
        }
}
