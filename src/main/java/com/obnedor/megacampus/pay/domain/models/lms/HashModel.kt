/*
 * Token and hash plus optional nested data carrying its own hash and count.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class HashModel(
    val token: String = "",
    val hash: String = "",
    val data: Data? = null
) {
    data class Data(
        val hash: String = "",
        val count: Int = 0
    )
}
