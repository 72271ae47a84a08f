/*
 * Groups message text, student id, chat type and a string-keyed map of nested file records, each
 * holding three strings.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ChatMsgData(
    val studentId: String,
    val message: String,
    val files: Map<String, ChatFile>,
    val chatType: String,
) {
    data class ChatFile(
        val name: String,
        val type: String,
        val data: String,
    )
}
