/*
 * Immutable value record describing one assessment result; all twenty-three fields are Strings, so
 * counts, scores, durations, dates and flags carry no numeric or boolean typing.
 */
package com.obnedor.megacampus.pay.domain.models.lms

/**
 * Data-class equality compares every field, so two records that differ only in ip or startTime are
 * unequal.
 */
data class StudyEventBestAssesment(
    val attemptMaxDuration: String,
    val assessmentViewId: String,
    val courseUserId: String,
    val assessmentId: String,
    val assessmentTitle: String,
    val questionsCount: String,
    val attemptCount: String,
    val totalScore: String,
    val totalScoreDate: String,
    val correctModels: String,
    val incorrectModels: String,
    val attemptDuration: String,
    val identifier: String,
    val ip: String,
    val status: String,
    val noRetake: String,
    val active: String,
    val created: String,
    val startTime: String,
    val userId: String,
    val pendingModels: String,
    val expiredModels: String,
    val numberUnansweredQuestions: String
)
