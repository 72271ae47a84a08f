/*
 * Open base class holding a fixed code plus a mutable error flag and message, all defaulting to
 * empty or false.
 */
package com.obnedor.megacampus.pay.domain.models.lms

open class CommonModel(
    val code: String = "",
    var isError: Boolean = false,
    var errorMsg: String = ""
)
