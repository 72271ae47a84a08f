package com.obnedor.megacampus.pay.domain.models.lms

/**
 * Подробные данные об мероприятии
 */
data class StudyEventDetails(
    val attemptDuration : String,
    val attemptLimit : String,
    val questionsCount : String,
    val maxScore : String
)
