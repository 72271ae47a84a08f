/*
 * Attaches AppConstants.accessToken as a Client-Authentication bearer header, deciding per call
 * from the annotations on the invoked Retrofit method. Free requests go out untouched. Secure
 * requests also go out untouched but with a 30-second connect timeout. Refresh requests go out
 * without the token. Every other request gets the header once the token is non-empty.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.api.AppConstants

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import retrofit2.Invocation

class UserAgentAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The branches are checked in order, so a method carrying both FreeRequest and
        // SecureRequest takes the first one and gets no timeout change.
        when {
            isFreeRequest(request) -> return chain.proceed(request)
            isSecureRequest(request) -> {
                return chain.withConnectTimeout(30, TimeUnit.SECONDS).proceed(chain.request())
            }
        }

        val newRequest = if (
            AppConstants.accessToken.isNotEmpty() &&
            !isRefreshRequest(request)
        ) {
            // header replaces any Client-Authentication already on the request. For example, an
            // accessToken of "abc" yields "Bearer abc".
            chain.request().newBuilder()
                .header("Client-Authentication", "Bearer ${AppConstants.accessToken}")
                .build()
        } else {
            // When the token is empty or the call is a refresh, the request passes through as
            // built.
            chain.request()
        }

        return chain.proceed(newRequest)
    }

    /**
     * Retrofit tags each request it builds with an Invocation holding the interface Method. A
     * request made outside Retrofit has no tag and counts as unannotated. getAnnotation sees only
     * annotations retained at runtime.
     */
    private fun isRefreshRequest(request: Request): Boolean {
        return request.tag(Invocation::class.java)?.let {
            it.method().getAnnotation(AuthenticatedRefreshRequest::class.java) ?: null
        } != null
    }

    private fun isSecureRequest(request: Request): Boolean {
        return request.tag(Invocation::class.java)?.let {
            it.method().getAnnotation(SecureRequest::class.java) ?: null
        } != null
    }

    private fun isFreeRequest(request: Request): Boolean {
        return request.tag(Invocation::class.java)?.let {
            it.method().getAnnotation(FreeRequest::class.java) ?: null
        } != null
    }
}
