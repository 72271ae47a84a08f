/*
 * Bundles student, page, sort and two type strings for a chat query.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ChatData(
    val studentId: String,
    val page: String,
    val sort: String,
    val uniType: String,
    val chatType: String
)
