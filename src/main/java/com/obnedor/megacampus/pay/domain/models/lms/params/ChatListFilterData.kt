/*
 * Holds a single term string as an immutable value with generated equality.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ChatListFilterData(
    val term: String,
)
