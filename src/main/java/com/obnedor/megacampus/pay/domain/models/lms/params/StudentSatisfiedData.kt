/*
 * Groups three strings into one value whose equality and hashCode compare field by field.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class StudentSatisfiedData(
    val studentId: String,
    val subMode: String,
    val groupDisciplineVersionId: String
)
