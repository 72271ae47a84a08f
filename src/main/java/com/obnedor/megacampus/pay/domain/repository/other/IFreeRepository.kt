/*
 * Declares a single IPv4 address lookup that returns an untyped Result.
 */
package com.obnedor.megacampus.pay.domain.repository.other

interface IFreeRepository {
    fun getIpV4(): Result<Any>
}
