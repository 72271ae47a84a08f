/*
 * Unwraps a Retrofit Response into a value computed from its body. It throws
 * ApiExceptions.TechnicalError carrying the HTTP code when the status is unsuccessful or the body
 * is null.
 */
package com.obnedor.megacampus.pay.api.client

import com.obnedor.megacampus.pay.error.ApiExceptions

import retrofit2.Response

fun <T : Any, R> Response<T>.call(function: T.() -> R): R {
    if (!this.isSuccessful) {
        throw ApiExceptions.TechnicalError(this.code())
    }
    // A 500 reply throws TechnicalError(500) at the check above. A 200 reply whose empty body
    // NullOnEmptyConverterFactory turned into null throws TechnicalError(200) here.
    return function(this.body() ?: throw ApiExceptions.TechnicalError(this.code()))
}
