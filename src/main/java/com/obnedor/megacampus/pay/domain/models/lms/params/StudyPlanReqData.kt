/*
 * Wraps one string in a data class so it is passed as its own type and not as a bare String.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class StudyPlanReqData(
    val studentId: String
)
