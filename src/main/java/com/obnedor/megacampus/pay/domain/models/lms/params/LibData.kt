/*
 * Pairs a student id with a uniType value, both held as plain strings.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class LibData(
    val studentId: String,
    val uniType: String,
)
