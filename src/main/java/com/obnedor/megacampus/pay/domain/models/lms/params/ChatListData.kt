/*
 * Wraps the single page string used when requesting a chat list.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ChatListData(
    val page: String
)
