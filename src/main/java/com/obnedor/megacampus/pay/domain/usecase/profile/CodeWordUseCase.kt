/*
 * Passes code_word unchanged to the profile repository's codewordAdd and returns its result.
 */
package com.obnedor.megacampus.pay.domain.usecase.profile

import com.obnedor.megacampus.pay.domain.repository.profile.IProfileRepository

class CodeWordUseCase(private val repository: IProfileRepository) {

    fun codewordAdd(code_word: String) = repository.codewordAdd(code_word)

}
