/*
 * Immutable value record for an assigned version; every field, including the weight, is held as a
 * String.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class StudyEventAssignedVersion(
    val groupDisciplineVersionId: String,
    val disciplineVersionId: String,
    val learningMode: String,
    val eventWeight4: String
)
