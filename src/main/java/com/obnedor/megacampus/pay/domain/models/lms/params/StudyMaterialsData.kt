/*
 * Carries four strings together; copy() changes one field and keeps the other three as they were.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class StudyMaterialsData(
    val studentId: String,
    val upDisciplineId: String,
    val groupPeriodId: String,
    val learningMode: String
)
