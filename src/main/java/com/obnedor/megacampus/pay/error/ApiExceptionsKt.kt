/*
 * Maps any exception onto the app's own error types, so callers deal with one uniform set of
 * failures.
 */
@file:JvmName("ApiExceptionsKt")

package com.obnedor.megacampus.pay.error

import java.util.concurrent.CancellationException

/**
 * Преобразует ошибку в любой системе в исключение нашего типа
 */
fun Exception.toAppExceptions(): Exception {
    // CancellationException extends IllegalStateException, so its branch must stay first or
    // cancellations would pass through unchanged.
    return when (this) {
        is CancellationException -> {
            ApiExceptions.JobCancellationException
        }
        is IllegalStateException, is ApiExceptions -> {
            this
        }
        else -> {
            // Any other exception becomes a generic TechnicalError with code 500, and the original
            // exception is not kept.
            ApiExceptions.TechnicalError(500)
        }
    }
}
