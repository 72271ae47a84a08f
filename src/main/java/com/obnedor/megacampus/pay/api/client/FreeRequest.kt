package com.obnedor.megacampus.pay.api.client

/** Marker annotation for requests to an arbitrary url. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class FreeRequest
