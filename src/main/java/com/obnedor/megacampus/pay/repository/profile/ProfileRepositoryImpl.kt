/*
 * Calls the remote profile data source for the profile, identification (uprid) and code-word
 * operations, and maps each response into a domain model with every null field replaced by an
 * empty string. Every method catches any Throwable and returns it as a Result failure, so callers
 * branch on the Result instead of handling exceptions. getStatus takes its uprid id from
 * AppSettings, and this class never stores that id itself, so something else must have saved it
 * before getStatus is called.
 */
package com.obnedor.megacampus.pay.repository.profile

import com.obnedor.megacampus.pay.api.AppConstants
import com.obnedor.megacampus.pay.datasource.user.RemoteProfileDataSourceInterface
import com.obnedor.megacampus.pay.domain.models.BaseModel
import com.obnedor.megacampus.pay.domain.models.autorisation.PKeyModel
import com.obnedor.megacampus.pay.domain.models.identification.CodeWordOperationModel
import com.obnedor.megacampus.pay.domain.models.identification.ProfileModel
import com.obnedor.megacampus.pay.domain.models.identification.UpridModel
import com.obnedor.megacampus.pay.domain.models.identification.UserPassModel
import com.obnedor.megacampus.pay.domain.repository.profile.IProfileRepository
import com.obnedor.megacampus.pay.mapper.item
import com.obnedor.megacampus.pay.preferance.AppSettings

class ProfileRepositoryImpl(
    private val appSettings: AppSettings,
    private val remoteDataSource: RemoteProfileDataSourceInterface
) : IProfileRepository {

    override fun getProfile(): Result<ProfileModel> {
        return try {
            val response = remoteDataSource.getProfile()
            // A response with phone null and status "ok" yields ProfileModel(phone = "", status =
            // "ok"), so an empty field cannot be told apart from a missing one.
            Result.success(
                ProfileModel(
                    offertus_url = response.offertus_url ?: "",
                    phone = response.phone ?: "",
                    status = response.status ?: "",
                    message = response.message ?: ""
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun sendUprid(profile: UserPassModel): Result<UpridModel> {
        return try {
            // The item() mapper extension converts the UserPassModel into the request the data
            // source expects before it is sent.
            val response = remoteDataSource.sendUprid(profile.item())
            Result.success(
                UpridModel(
                    uprid_id = response.uprid_id ?: "",
                    status = response.status ?: "",
                    message = response.message ?: "",
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun getStatus(): Result<BaseModel> {
        return try {
            // The id is read inside the try, so a failure in getUprId is also returned as
            // Result.failure.
            val uprid_id = appSettings.getUprId()
            val response = remoteDataSource.getStatus(uprid_id)
            Result.success(
                BaseModel(
                    message = response.message ?: "",
                    status = response.status ?: ""
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun getPublicKey(): Result<PKeyModel> {
        return try {
            val response = remoteDataSource.getPublicKey()
            Result.success(
                PKeyModel(
                    expiration_date = response.expiration_date ?: "",
                    public_key = response.public_key ?: ""
                )
            )
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override fun codewordStatus(): Result<BaseModel> {
        return try {
            val response = remoteDataSource.codewordStatus()
            Result.success(
                BaseModel(
                    message = response.message ?: "",
                    status = response.status ?: ""
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun codewordAdd(code_word: String): Result<CodeWordOperationModel> {
        return try {
            // The code word is stored in AppConstants.codeWord before the request, so it stays set
            // even when the request then fails.
            AppConstants.codeWord = code_word
            val response = remoteDataSource.codewordAdd("")
            Result.success(
                CodeWordOperationModel(
                    operation_token = response.operation_token ?: "",
                    status = response.status ?: "",
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override fun codewordVerifyAdd(
        code_word: String,
        otp_code: String,
        operation_token: String
    ): Result<BaseModel> {
        return try {
            // Only status is mapped from this response, so BaseModel keeps its own default for
            // message.
            val response = remoteDataSource.codewordVerifyAdd(code_word, otp_code, operation_token)
            Result.success(
                BaseModel(
                    status = response.status ?: "",
                )
            )
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
