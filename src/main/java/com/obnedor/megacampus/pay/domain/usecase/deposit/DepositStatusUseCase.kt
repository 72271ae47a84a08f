/*
 * Forwards transaction_id to the deposit repository's getDepositStatus and returns whatever that
 * call returns, adding nothing.
 */
package com.obnedor.megacampus.pay.domain.usecase.deposit

import com.obnedor.megacampus.pay.domain.repository.deposit.IDepositRepository

class DepositStatusUseCase(private val depositRepository: IDepositRepository) {

    fun getDepositStatus(transaction_id: String) = depositRepository.getDepositStatus(transaction_id)

}
