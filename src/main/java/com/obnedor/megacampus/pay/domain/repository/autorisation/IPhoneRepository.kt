/*
 * Declares one remote call that sends a SendModel and returns a Result, plus local reads and
 * writes of a phone number string and a Long timer value.
 */
package com.obnedor.megacampus.pay.domain.repository.autorisation

import com.obnedor.megacampus.pay.domain.models.autorisation.SendModel

interface IPhoneRepository {
    fun sendPhone(sendModel: SendModel): Result<Any>

    fun savePhone(phoneNum: String)

    fun getPhone(): String

    fun getTimer(): Long

    fun setTimer(duringMin: Long)
}
