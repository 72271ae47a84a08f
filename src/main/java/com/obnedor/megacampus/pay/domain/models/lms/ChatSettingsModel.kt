/*
 * Lists chat entries with contact details, last message, date and unread count, beside a token, a
 * hash and an error flag.
 */
package com.obnedor.megacampus.pay.domain.models.lms

import java.io.Serializable

data class ChatSettingsModel(
    val token: String = "",
    val hash: String = "",
    val data: List<Data>? = null,
    val isError: Boolean = false,
    val errorMsg: String = ""
): Serializable {
    /**
     * Also Serializable, since serializing the outer model writes each Data element too and would
     * fail otherwise.
     */
    data class Data(
        val chatType: String,
        val firstName: String,
        val middleName: String,
        val lastName: String,
        val position: String,
        val phone: String,
        val email: String,
        val photoLink: String,
        val lastMessage: String,
        val date: String,
        val unread: Int
    ): Serializable
}
