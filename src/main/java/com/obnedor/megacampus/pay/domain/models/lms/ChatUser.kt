/*
 * Wraps a single read-only full name with generated value equality.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ChatUser(
    val fullName: String
)
