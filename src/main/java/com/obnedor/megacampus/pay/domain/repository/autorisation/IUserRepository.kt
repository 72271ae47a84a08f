/*
 * Declares two parameterless remote reads, user data and SSO, each returning an untyped Result.
 */
package com.obnedor.megacampus.pay.domain.repository.autorisation

interface IUserRepository {
    fun getUserData(): Result<Any>

    fun getSSO(): Result<Any>
}
