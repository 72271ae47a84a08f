/*
 * Carries a token and hash, with an optional Data payload holding status, message text and
 * attached files.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ChatMsgModel(
    val token: String = "",
    val hash: String = "",
    val data: Data? = null
): CommonModel() {
    data class Data(
        val status: String,
        val message: String,
        val files: List<ChatMsgModelFile>
    )
}
