/*
 * Bundles events, material groups and teacher records as three mutable, non-nullable ArrayLists.
 */
package com.obnedor.megacampus.pay.domain.models.lms

import java.util.ArrayList

data class StudyMaterialsData(
    val events: ArrayList<StudyEvent>,
    val materialGroups: ArrayList<StudyMaterialGroup>,
    val teachers: ArrayList<TeacherInfo>
)
