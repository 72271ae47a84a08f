/*
 * Forwards transaction_id to the deposit repository's getProcessStatus and returns that call's
 * result unchanged.
 */
package com.obnedor.megacampus.pay.domain.usecase.deposit

import com.obnedor.megacampus.pay.domain.repository.deposit.IDepositRepository

class ProcessStatusUseCase(private val depositRepository: IDepositRepository) {

    fun getProcessStatus(transaction_id: String) = depositRepository.getProcessStatus(transaction_id)

}
