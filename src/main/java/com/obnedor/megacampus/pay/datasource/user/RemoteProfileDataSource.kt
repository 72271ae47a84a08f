/*
 * Wraps UserApi endpoints for the profile, uprid requests and their status, code-word setup and
 * verification, and the server public key. Each method executes its call synchronously on the
 * calling thread and returns the body when the status is successful and a body is present. A
 * failed status or a missing body throws TechnicalError with the HTTP code, while transport
 * failures surface as IOException. codewordVerifyAdd resends the code word together with an OTP
 * and an operation token supplied by the caller.
 */
package com.obnedor.megacampus.pay.datasource.user

import com.obnedor.megacampus.pay.api.client.UserApi
import com.obnedor.megacampus.pay.api.request.user.CodeWordOTPRequest
import com.obnedor.megacampus.pay.api.request.user.CodeWordRequest
import com.obnedor.megacampus.pay.api.request.user.UpridRequest
import com.obnedor.megacampus.pay.api.response.BaseResponse
import com.obnedor.megacampus.pay.api.response.user.CodeWordResponse
import com.obnedor.megacampus.pay.api.response.user.ProfileResponse
import com.obnedor.megacampus.pay.api.response.user.PublicKeyResponse
import com.obnedor.megacampus.pay.api.response.user.UpridResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException
import javax.inject.Inject

class RemoteProfileDataSource @Inject constructor(
    private val api: UserApi
): RemoteProfileDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getProfile(): ProfileResponse {
        val call = api.profile()
        // execute() blocks until the server answers, so these methods must be called off the main
        // thread.
        val response = call.execute()
        if (response.isSuccessful) {
            // A null body on a successful status becomes TechnicalError too; for example, a 204
            // reply throws TechnicalError(204), so callers never see null.
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun sendUprid(request: UpridRequest): UpridResponse {
        val call = api.uprid(request)
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getStatus(uprid_id: String): BaseResponse {
        // uprid_id is passed unchanged to upridStatus, and no format check is made here.
        val call = api.upridStatus(uprid_id)
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun codewordAdd(code_word: String): CodeWordResponse {
        // The raw code word is wrapped in a CodeWordRequest body before sending.
        val call = api.codewordAdd(CodeWordRequest(code_word = code_word))
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun codewordStatus(): BaseResponse {
        val call = api.codewordStatus()
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun codewordVerifyAdd(code_word: String, otp_code: String, operation_token: String): BaseResponse {
        // The operation token gets a "Bearer " prefix, so "abc" is sent as "Bearer abc", and
        // callers must pass the bare token or the prefix would be doubled. The code word and the
        // OTP travel together in the request body.
        val call = api.codewordVerifyAdd(
            bearer_and_operation_token = "Bearer $operation_token", request = CodeWordOTPRequest(
                code_word = code_word, otp_code = otp_code
            )
        )
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    override fun getPublicKey(): PublicKeyResponse {
        // Same success and failure rules as the other calls, and the key response is returned
        // exactly as parsed.
        val call = api.getPublicKey()
        val response = call.execute()
        if (response.isSuccessful) {
            return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
        } else {
            throw ApiExceptions.TechnicalError(response.code())
        }
    }
}
