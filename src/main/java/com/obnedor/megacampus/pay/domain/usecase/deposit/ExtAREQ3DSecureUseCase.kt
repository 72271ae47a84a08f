/*
 * Delegates to the deposit repository's getExtAREQ3DSecurePostMethod, passing url and
 * threeDSMethodData unchanged and returning its result.
 */
package com.obnedor.megacampus.pay.domain.usecase.deposit

import com.obnedor.megacampus.pay.domain.repository.deposit.IDepositRepository

class ExtAREQ3DSecureUseCase(private val depositRepository: IDepositRepository) {

    fun getExtAREQ3DSecurePostMethod(url: String, threeDSMethodData: String) =
        depositRepository.getExtAREQ3DSecurePostMethod(url, threeDSMethodData)

}
