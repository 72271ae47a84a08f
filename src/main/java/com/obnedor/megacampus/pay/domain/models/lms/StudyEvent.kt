/*
 * Holds one study event as immutable data, nesting its grade, best assessment, details and
 * assigned version as separate objects.
 */
package com.obnedor.megacampus.pay.domain.models.lms

/**
 * Weight, attempt counts and times stay strings, so parsing falls to callers; only the Int and
 * Boolean flags have defaults, 0 and false.
 */
data class StudyEvent(
    val eventId: String,
    val disciplineVersionId: String,
    val name: String,
    val description: String,
    val type: String,
    val startTime: String,
    val finishTime: String,
    val weight: String,
    val markmap_type: String,
    val disciplineName: String,
    val control: String,
    val assessmentViewAttemptCount: String,
    val attemptLimit: String,
    val grade: StudyEventGrade,
    val allowed: Int = 0,
    val bestAssesment: StudyEventBestAssesment,
    val userAssessmentViewId: String,
    val details: StudyEventDetails,
    val assignedVersion: StudyEventAssignedVersion,
    val link: String,
    val satisfiedresult: Int = 0,
    val subMode: Int = 0,
    val attemptsAccess: Boolean = false,
    val midtermTest: Boolean = false
)
