/*
 * Holds a chat list response: a nullable entry list, error state, and pageNumber, the only mutable
 * field.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ChatListModel(
    val token: String = "",
    val hash: String = "",
    val data: List<ChatListItem>? = null,

    var pageNumber: Int = 0,

    val isError: Boolean = false,
    val errorMsg: String = ""
) {
    /**
     * One chat entry; every field is a string defaulting to empty.
     */
    data class ChatListItem(
        val image: String = "",
        val subject: String = "",
        val body: String = "",
        val created: String = "",
        val userId: String = "",
        val username: String = "",
        val fullName: String = "",
        val interlocutor: String = ""
    )
}
