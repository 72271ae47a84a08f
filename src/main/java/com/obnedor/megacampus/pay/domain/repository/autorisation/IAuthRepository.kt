/*
 * Declares the authorization calls: submitting a VerifyModel code, sending a push token and
 * sending a push status, each returning an untyped Result.
 */
package com.obnedor.megacampus.pay.domain.repository.autorisation

import com.obnedor.megacampus.pay.domain.models.autorisation.VerifyModel

interface IAuthRepository {
    fun sendCode(verifyModel: VerifyModel): Result<Any>

    fun sendTokenPush(): Result<Any>

    fun sendStatusPush(sending_id: String): Result<Any>
}
