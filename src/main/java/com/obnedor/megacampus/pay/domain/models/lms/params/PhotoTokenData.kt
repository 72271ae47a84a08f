/*
 * Holds three read-only strings together, and two instances with the same strings compare as
 * equal.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class PhotoTokenData(
    val studentId: String,
    val userAssessmentViewId: String,
    val photo: String
)
