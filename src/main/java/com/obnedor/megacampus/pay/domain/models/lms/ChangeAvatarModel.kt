/*
 * Holds token and hash strings plus optional Data with status and avatar strings, all with
 * defaults.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ChangeAvatarModel(
    val token: String = "",
    val hash: String = "",
    val data: Data? = null
) {
    data class Data(
        val status: String = "",
        val avatar: String = ""
    )
}
