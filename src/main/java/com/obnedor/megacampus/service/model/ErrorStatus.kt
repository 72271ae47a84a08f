/*
 * Wraps an error message; an empty message means no error.
 */
package com.obnedor.megacampus.service.model

class ErrorStatus(sError: String) {
    var errorMsg: String = sError
    fun hasError(): Boolean {
        return errorMsg != ""
    }
}
