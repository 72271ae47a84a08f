/*
 * Declares storage for a PIN string, with two write methods, a presence check, a nullable read and
 * removal.
 */
package com.obnedor.megacampus.pay.domain.repository.autorisation

interface IPinCodeRepository {
    fun savePin(pinCode: String)

    fun setPin(pinCode: String)

    fun isPin(): Boolean

    fun getPin(): String?

    fun remove()
}
