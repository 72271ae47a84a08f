/*
 * Hands card_id and a DepositModel to the deposit repository's getDepositTransactionId and returns
 * its result; neither argument is checked or changed.
 */
package com.obnedor.megacampus.pay.domain.usecase.deposit

import com.obnedor.megacampus.pay.domain.models.deposit.DepositModel
import com.obnedor.megacampus.pay.domain.repository.deposit.IDepositRepository

class DepositTransactionIdUseCase(private val depositRepository: IDepositRepository) {

    fun getDepositTransactionId(card_id: String, depositModel: DepositModel) =
        depositRepository.getDepositTransactionId(card_id, depositModel)

}
