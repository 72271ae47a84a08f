/*
 * Adds a comma-separated User-Agent built from the device and the app version to every Retrofit
 * request, except those whose interface method carries SecureRequest or FreeRequest. The marker
 * checks use the same Invocation-tag lookup as UserAgentAuthInterceptor, so a method exempt here
 * is also exempt from the auth header there.
 */
package com.obnedor.megacampus.pay.api.client

import android.os.Build

import com.obnedor.megacampus.pay.api.AppConstants

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

import retrofit2.Invocation

class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (isSecureRequest(request) || isFreeRequest(request)) {
            return chain.proceed(request)
        }
        // Example: on SDK 33 with app version 2.1.0 the value is
        // "android,33,<brand>,<model>,1,2.1.0", where brand and model come from android.os.Build.
        val userAgent =
            listOf(
                "android",
                Build.VERSION.SDK_INT.toString(),
                Build.BRAND,
                Build.MODEL,
                "1",
                AppConstants.appVersionName
            ).joinToString(separator = ",")
        // addHeader appends instead of replacing, so a User-Agent already on the request stays
        // alongside this one.
        return chain.proceed(
            chain.request().newBuilder()
                .addHeader("User-Agent", userAgent)
                .build()
        )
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

    companion object {
        /**
         * Writes the whole body into an okio Buffer and decodes it as UTF-8. A null body gives the
         * empty string.
         */
        private fun bodyToString(request: RequestBody?): String {
            if (request == null) {
                return ""
            }
            val buffer = Buffer()
            request.writeTo(buffer)
            return buffer.readUtf8()
        }
    }
}
