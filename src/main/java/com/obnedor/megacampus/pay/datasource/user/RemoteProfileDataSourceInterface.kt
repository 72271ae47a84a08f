/*
 * Declares the profile, uprid, code-word and public-key operations that RemoteProfileDataSource
 * implements, so callers depend on this contract rather than on the API client. Every method
 * blocks and either returns a non-null response or throws. It throws TechnicalError for a failed
 * status or a missing body, or IOException when the request cannot complete.
 */
package com.obnedor.megacampus.pay.datasource.user

import com.obnedor.megacampus.pay.api.request.user.UpridRequest
import com.obnedor.megacampus.pay.api.response.BaseResponse
import com.obnedor.megacampus.pay.api.response.user.CodeWordResponse
import com.obnedor.megacampus.pay.api.response.user.ProfileResponse
import com.obnedor.megacampus.pay.api.response.user.PublicKeyResponse
import com.obnedor.megacampus.pay.api.response.user.UpridResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException

interface RemoteProfileDataSourceInterface {
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getProfile(): ProfileResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun sendUprid(request: UpridRequest): UpridResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getStatus(uprid_id: String): BaseResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun codewordAdd(code_word: String): CodeWordResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun codewordStatus(): BaseResponse
    /**
     * operation_token is the bare token, because the implementation adds the "Bearer " prefix
     * itself and a prefixed value would be doubled.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun codewordVerifyAdd(code_word: String, otp_code: String, operation_token: String): BaseResponse
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getPublicKey(): PublicKeyResponse
}
