/*
 * Turns JSON strings held in AppConstants into domain models with Gson, without any network call.
 * Each method parses into a LoginModel class and then copies the fields across. Null numbers
 * become 0 and null strings in UserModel become "". A parse error, or any other Throwable, comes
 * back as Result.failure.
 */
package com.obnedor.megacampus.pay.repository.autorisation

import com.google.gson.Gson
import com.obnedor.megacampus.pay.api.AppConstants
import com.obnedor.megacampus.pay.domain.models.autorisation.SSOModel
import com.obnedor.megacampus.pay.domain.models.autorisation.UserModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.repository.autorisation.IUserRepository

class UserRepositoryImpl: IUserRepository {

    override fun getUserData(): Result<UserModel> {
         return try {
            // A new Gson is created on each call and nothing is cached, so a changed
            // AppConstants.userData shows up on the next call.
            val lms = Gson().fromJson(
                AppConstants.userData, LoginModel.UserLoginModel::class.java)
           Result.success(
                UserModel(lms.isTeacher ?: 0, lms.lastName ?: "", lms.firstName ?: "",
                    lms.secondName ?: "", lms.birthday ?: "", lms.personId ?: "",
                    lms.avatar ?: "", lms.dateExpired ?: "")
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun getSSO(): Result<SSOModel> {
        return try {
            val sso = Gson().fromJson(
                AppConstants.ssoData, LoginModel.UserLoginModel.UserSSOModel::class.java)
            Result.success(
                SSOModel(sso.tokenSSO, sso.expiresIn ?: 0, sso.refreshExpiresIn ?: 0,
                    sso.refreshTokenSSO,sso.tokenType,sso.notBeforePolicy ?: 0,
                    sso.sessionState,sso.scope,sso.updatedIn ?: 0)
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
