/*
 * Holds a discipline record where every field is nullable; noattend is an integer, the rest
 * strings.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class SemDisciplineVersionInfoModel(
    val control: String?,
    val docnum: String?,
    val datecompleted: String?,
    val result: String?,
    val learningMode: String?,
    val completed: String?,
    val noattend: Int?,
    val mark: String?
)
