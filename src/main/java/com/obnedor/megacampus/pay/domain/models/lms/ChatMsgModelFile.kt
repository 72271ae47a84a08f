/*
 * Pairs a file name with its link; ChatMsgModel.Data keeps a list of these.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ChatMsgModelFile(
    val fileName: String,
    val fileLink: String
)
