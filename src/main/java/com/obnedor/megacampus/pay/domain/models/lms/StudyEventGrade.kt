/*
 * Holds one grade, its maximum and a time, all kept as unparsed strings.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class StudyEventGrade(
    val grade: String,
    val maxgrade: String,
    val time: String
)
