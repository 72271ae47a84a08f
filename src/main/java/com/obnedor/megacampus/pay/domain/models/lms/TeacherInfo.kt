/*
 * Holds a teacher's fio, photo and three identifier strings, all non-null.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class TeacherInfo(
    val fio: String,
    val photo: String,
    val employeeId: String,
    val personId: String,
    val userId: String
)
