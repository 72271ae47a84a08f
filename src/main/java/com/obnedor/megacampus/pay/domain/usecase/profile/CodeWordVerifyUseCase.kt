/*
 * Forwards code_word, otp_code and operation_token, in that order, to the profile repository's
 * codewordVerifyAdd and returns its result untouched.
 */
package com.obnedor.megacampus.pay.domain.usecase.profile

import com.obnedor.megacampus.pay.domain.repository.profile.IProfileRepository

class CodeWordVerifyUseCase(private val repository: IProfileRepository) {

    fun codewordVerifyAdd(
        code_word: String,
        otp_code: String,
        operation_token: String
    ) = repository.codewordVerifyAdd(code_word, otp_code, operation_token)

}
