/*
 * Passes transaction_id and a ProcessAreqModel to the deposit repository's getProcessAreq and
 * returns its result without inspecting either argument.
 */
package com.obnedor.megacampus.pay.domain.usecase.deposit

import com.obnedor.megacampus.pay.domain.models.deposit.ProcessAreqModel
import com.obnedor.megacampus.pay.domain.repository.deposit.IDepositRepository

class ProcessAreqUseCase(private val depositRepository: IDepositRepository) {

    fun getProcessAreq(transaction_id: String, model: ProcessAreqModel) =
        depositRepository.getProcessAreq(transaction_id, model)

}
