/*
 * Wraps the remote auth data source so that each method returns a Result. Each method builds a
 * request, calls the data source and maps the response into a domain model. Any Throwable from the
 * call or the mapping becomes Result.failure, so callers get no exception. Null response fields
 * become empty strings instead of failures.
 */
package com.obnedor.megacampus.pay.repository.autorisation

import com.obnedor.megacampus.pay.api.AppConstants
import com.obnedor.megacampus.pay.api.request.auth.SendCodeRequest
import com.obnedor.megacampus.pay.api.request.auth.SendPushRequest
import com.obnedor.megacampus.pay.datasource.auth.RemoteAuthDataSourceInterface
import com.obnedor.megacampus.pay.domain.models.BaseModel
import com.obnedor.megacampus.pay.domain.models.autorisation.TokenAccessModel
import com.obnedor.megacampus.pay.domain.models.autorisation.VerifyModel
import com.obnedor.megacampus.pay.domain.repository.autorisation.IAuthRepository

class AuthRepositoryImpl(
    private val remoteDataSource: RemoteAuthDataSourceInterface
) : IAuthRepository {
    override fun sendCode(verifyModel: VerifyModel): Result<TokenAccessModel> {
        return try {
            // Sends the code and verify_token taken from the VerifyModel. A null access or refresh
            // token still gives success, with "" in its place.
            val response = remoteDataSource.verify(
                SendCodeRequest(verifyModel.code, verifyModel.verify_token)
            )
            Result.success(
                TokenAccessModel(response.access_token ?: "",
                    response.refresh_token ?: "")
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun sendTokenPush(): Result<BaseModel> {
        return try {
            // Sends the push token held in AppConstants.pushTokenData together with the fixed
            // provider string "google".
            val response = remoteDataSource.sendTokenPush(
                SendPushRequest(AppConstants.pushTokenData, "google")
            )
            Result.success(
                BaseModel(response.message ?: "", response.status ?: "")
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun sendStatusPush(sending_id: String): Result<BaseModel> {
        return try {
            // sending_id is passed through unchanged, and a null message or status in the reply
            // becomes "".
            val response = remoteDataSource.sendStatusPush(sending_id)
            Result.success(
                BaseModel(response.message ?: "", response.status ?: "")
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
