/*
 * Declares the authentication operations a remote source must provide, each as a blocking call
 * that returns the parsed reply. The @Throws annotations list TechnicalError and IOException for
 * Java callers, while Kotlin callers are not forced to catch them.
 */
package com.obnedor.megacampus.pay.datasource.auth

import com.obnedor.megacampus.pay.api.request.auth.RefreshRequest
import com.obnedor.megacampus.pay.api.request.auth.SendCodeRequest
import com.obnedor.megacampus.pay.api.request.auth.SendPushRequest
import com.obnedor.megacampus.pay.api.request.auth.SendRequest
import com.obnedor.megacampus.pay.api.response.BaseResponse
import com.obnedor.megacampus.pay.api.response.auth.AccessResponse
import com.obnedor.megacampus.pay.api.response.auth.SendResponse
import com.obnedor.megacampus.pay.error.ApiExceptions.TechnicalError
import java.io.IOException

interface RemoteAuthDataSourceInterface {
    @Throws(TechnicalError::class, IOException::class)
    fun send(
        request: SendRequest
    ): SendResponse

    @Throws(TechnicalError::class, IOException::class)
    fun verify(
        request: SendCodeRequest
    ): AccessResponse

    @Throws(TechnicalError::class, IOException::class)
    fun refresh(
        request: RefreshRequest
    ): AccessResponse

    @Throws(TechnicalError::class, IOException::class)
    fun sendTokenPush(
        request: SendPushRequest
    ): BaseResponse

    /**
     * Takes only the id rather than a request object, so the implementation builds the request.
     */
    fun sendStatusPush(
        sending_id: String
    ): BaseResponse
}
