/*
 * Holds semesters with token and hash; the defaults are uncached, empty strings and an empty list.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class StudyPlanModel(
    val isCached:Boolean=false,
    val token: String? = "",val hash:String?="",val semesters:List<SemesterDataModel> = emptyList()
)
