/*
 * Returns the deposit repository's getPaySystems result directly, with no arguments, filtering or
 * caching.
 */
package com.obnedor.megacampus.pay.domain.usecase.deposit

import com.obnedor.megacampus.pay.domain.repository.deposit.IDepositRepository

class PaySystemsUseCase(private val depositRepository: IDepositRepository) {

    fun getPaySystems() = depositRepository.getPaySystems()

}
