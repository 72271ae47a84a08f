/*
 * Holds one semester discipline as immutable data; hours stay strings, and versions default to an
 * empty list when omitted.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class SemesterDisciplineModel(
    val id: String,
    val period_id: String,
    val hours: String,
    val name: String,
    val english_name: String,
    val hasMaterials: Int = 0,
    val markSto: String,
    val versions: List<SemDisciplineVersionInfoModel> = emptyList(),
    val isVKR: Boolean = false
)
