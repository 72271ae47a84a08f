/*
 * Holds interlocutor, page and chat type as immutable strings, with page kept as text rather than
 * a number.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ChatTeacherData(
    val interlocutor: String,
    val page: String,
    val chatType: String,
)
