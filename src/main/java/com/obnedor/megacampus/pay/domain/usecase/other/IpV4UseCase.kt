/*
 * Returns IFreeRepository's getIpV4 result directly, with no extra logic.
 */
package com.obnedor.megacampus.pay.domain.usecase.other

import com.obnedor.megacampus.pay.domain.repository.other.IFreeRepository

class IpV4UseCase(private val repository: IFreeRepository) {

    fun getIpV4() = repository.getIpV4()

}
