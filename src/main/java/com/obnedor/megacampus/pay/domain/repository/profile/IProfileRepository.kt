/*
 * Declares the profile calls: profile and status reads, a public-key fetch, submitting a
 * UserPassModel, and the codeword steps.
 */
package com.obnedor.megacampus.pay.domain.repository.profile

import com.obnedor.megacampus.pay.domain.models.identification.UserPassModel

interface IProfileRepository {
    fun getProfile(): Result<Any>

    fun getStatus(): Result<Any>

    fun getPublicKey(): Result<Any>

    fun sendUprid(profile: UserPassModel): Result<Any>

    fun codewordAdd(code_word: String): Result<Any>

    /**
     * Confirms a codeword with an OTP code and an operation token, presumably following a
     * codewordAdd call.
     */
    fun codewordVerifyAdd(code_word: String, otp_code: String, operation_token: String): Result<Any>

    fun codewordStatus(): Result<Any>
}
