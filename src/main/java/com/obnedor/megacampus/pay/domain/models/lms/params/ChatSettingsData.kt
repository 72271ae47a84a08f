/*
 * Wraps one student id string as an immutable value with generated equality.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ChatSettingsData(
    val studentId: String,
)
