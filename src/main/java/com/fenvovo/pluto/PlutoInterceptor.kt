/*
 * Passes each OkHttp request down the chain unchanged and returns the downstream response as is.
 */
package com.fenvovo.pluto

import okhttp3.Interceptor
import okhttp3.Response

class PlutoInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        return response
    }
}
