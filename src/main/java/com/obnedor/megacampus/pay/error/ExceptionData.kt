/*
 * Error payload holding a required message, with description and count optional and null by
 * default.
 */
package com.obnedor.megacampus.pay.error

data class ExceptionData(
    val message: String,
    val description: String? = null,
    val count: Int? = null
)
