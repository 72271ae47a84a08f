/*
 * Passes card_id straight to the deposit repository's getSaveCards and returns its result
 * unchanged.
 */
package com.obnedor.megacampus.pay.domain.usecase.deposit

import com.obnedor.megacampus.pay.domain.repository.deposit.IDepositRepository

class CardsSavedUseCase(private val depositRepository: IDepositRepository) {

    fun getSavedCards(card_id: String) = depositRepository.getSaveCards(card_id)

}
