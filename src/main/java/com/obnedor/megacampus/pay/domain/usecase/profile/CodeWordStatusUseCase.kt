/*
 * Returns the profile repository's codewordStatus result directly, taking no arguments.
 */
package com.obnedor.megacampus.pay.domain.usecase.profile

import com.obnedor.megacampus.pay.domain.repository.profile.IProfileRepository

class CodeWordStatusUseCase(private val repository: IProfileRepository) {

    fun codewordStatus() = repository.codewordStatus()

}
