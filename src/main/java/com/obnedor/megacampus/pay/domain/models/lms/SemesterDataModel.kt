/*
 * Pairs nullable year and number with a required disciplines list; isCurrSemester is an integer
 * defaulting to zero.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class SemesterDataModel(
    val year: String?,
    val number: String?,
    val isCurrSemester: Int = 0,
    val disciplines: List<SemesterDisciplineModel>
)
