/*
 * Turns each authentication call on AuthApi into a blocking request that either returns the
 * decoded body or throws. Every method runs the same steps: execute the call, reject any
 * non-success status with a TechnicalError carrying the HTTP code, then reject a missing body the
 * same way. Because of these checks, callers never receive null. Transport failures raised by
 * execute() surface unchanged as IOException.
 */
package com.obnedor.megacampus.pay.datasource.auth

import com.obnedor.megacampus.pay.api.client.AuthApi
import com.obnedor.megacampus.pay.api.request.auth.RefreshRequest
import com.obnedor.megacampus.pay.api.request.auth.SendCodeRequest
import com.obnedor.megacampus.pay.api.request.auth.SendPushRequest
import com.obnedor.megacampus.pay.api.request.auth.SendPushStatusRequest
import com.obnedor.megacampus.pay.api.request.auth.SendRequest
import com.obnedor.megacampus.pay.api.response.BaseResponse
import com.obnedor.megacampus.pay.api.response.auth.AccessResponse
import com.obnedor.megacampus.pay.api.response.auth.SendResponse
import com.obnedor.megacampus.pay.error.ApiExceptions.TechnicalError
import java.io.IOException
import javax.inject.Inject

class RemoteAuthDataSource @Inject constructor(
    private val api: AuthApi
): RemoteAuthDataSourceInterface {
    @Throws(TechnicalError::class, IOException::class)
    override fun send(request: SendRequest): SendResponse {
        return api.send(request).execute().let {
            // Example: a 401 reply throws TechnicalError(401) here, while a 200 reply with no body
            // passes this check and throws TechnicalError(200) on the next step.
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            // When this branch fires, the code attached to the error is a success code, which
            // separates an empty body from a rejected request.
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun verify(request: SendCodeRequest): AccessResponse {
        return api.verify(request).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun refresh(request: RefreshRequest): AccessResponse {
        return api.refresh(request).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    @Throws(TechnicalError::class, IOException::class)
    override fun sendTokenPush(request: SendPushRequest): BaseResponse {
        return api.pushToken(request).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }

    /**
     * Builds the request itself from the id, always passing true as the first argument, and
     * handles errors the same way as the other methods.
     */
    override fun sendStatusPush(sending_id: String): BaseResponse {
        return api.pushStatus(SendPushStatusRequest(
            true,
            sending_id
        )).execute().let {
            if(!it.isSuccessful) {
                throw TechnicalError(it.code())
            }
            return@let it.body() ?: throw TechnicalError(it.code())
        }
    }
}
