/*
 * Marker kept at runtime, which both interceptors read so that they pass the request on without
 * their headers; UserAgentAuthInterceptor also applies a 30-second connect timeout.
 */
package com.obnedor.megacampus.pay.api.client

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SecureRequest
