/*
 * Immutable result with token, hash and error fields plus optional nested data; every field but
 * the nested message has a default.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class EmailCodeModel(
    val token: String = "",
    val hash: String = "",
    val data: Data? = null,
    val isError: Boolean = false,
    val errorMsg: String = ""
) {
    data class Data(
        val result: Boolean = false,
        val msg: String
    )
}
