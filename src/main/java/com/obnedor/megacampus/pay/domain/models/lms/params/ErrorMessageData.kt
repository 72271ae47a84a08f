/*
 * Groups subject, message, image and student id as four immutable string fields.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ErrorMessageData(
    val subject: String,
    val message: String,
    val img: String,
    val studentId: String,
)
