package com.obnedor.megacampus.pay.api.client

/** Marker annotation for the token refresh request. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AuthenticatedRefreshRequest
