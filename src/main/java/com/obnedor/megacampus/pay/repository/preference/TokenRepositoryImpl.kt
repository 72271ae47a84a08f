/*
 * Holds the access and refresh tokens in shared AppConstants fields and stores the refresh token
 * in AppSettings under "refresh_" plus the current PIN, so each PIN has its own stored token.
 * saveRefreshToken reads both the refresh token and the PIN from AppConstants, so saveAccessToken
 * and the PIN setup must run before it. getAccessToken pairs the in-memory access token with the
 * stored refresh token for the current PIN. refreshToken sends a refresh token to the remote auth
 * source and returns the new pair wrapped in a Result.
 */
package com.obnedor.megacampus.pay.repository.preference

import com.fenvovo.pluto.PlutoLog
import com.obnedor.megacampus.pay.api.AppConstants
import com.obnedor.megacampus.pay.api.request.auth.RefreshRequest
import com.obnedor.megacampus.pay.datasource.auth.RemoteAuthDataSourceInterface
import com.obnedor.megacampus.pay.domain.models.autorisation.TokenAccessModel
import com.obnedor.megacampus.pay.domain.repository.autorisation.ITokenRepository
import com.obnedor.megacampus.pay.preferance.AppSettings

class TokenRepositoryImpl(
    private val appSettings: AppSettings,
    private val remoteDataSource: RemoteAuthDataSourceInterface,
) : ITokenRepository {

    override fun saveAccessToken(accessToken: TokenAccessModel) {
        AppConstants.accessToken = accessToken.access_token
        AppConstants.refreshToken = accessToken.refresh_token
    }

    override fun saveRefreshToken() {
        // With pinCode "1234" the key is "refresh_1234"; a later PIN change makes getAccessToken
        // and isToken look under a different key.
        appSettings.set("refresh_" + AppConstants.pinCode, AppConstants.refreshToken)
        PlutoLog.d("debugLog","save refresh token")
    }

    /**
     * Only the listed settings keys are removed; the "refresh_" key and the PIN flag stay, so
     * isToken can still return true after this call.
     */
    override fun clearToken() {
        AppConstants.accessToken = ""
        AppConstants.refreshToken = ""
        appSettings.remove("create_id")
        appSettings.remove("create_card")
        appSettings.remove("create_progress_card")
        appSettings.remove("current_time_millis")
        appSettings.remove("code_word_status")
        PlutoLog.d("debugLog","remove all data")
    }

    override fun getAccessToken(): TokenAccessModel {
        return TokenAccessModel(
            access_token = AppConstants.accessToken,
            refresh_token = appSettings.get("refresh_" + AppConstants.pinCode) ?: ""
        )
    }

    /**
     * Checks the PIN passed in, not AppConstants.pinCode, so it can be called before the PIN is
     * set in memory.
     */
    override fun isToken(pin: String): Boolean {
        return appSettings.hasKey("refresh_" + pin)
    }

    override fun refreshToken(refresh: String): Result<TokenAccessModel> {
        return try {
            val response = remoteDataSource.refresh(RefreshRequest(refresh))
            return Result.success(
                TokenAccessModel(
                    access_token = response.access_token ?: "",
                    refresh_token = response.refresh_token ?: ""
                )
            )
        } catch (e: Throwable) {
            // Any Throwable, including network or parsing errors from the data source, ends up
            // here as a failure.
            Result.failure(e)
        }
    }
}
