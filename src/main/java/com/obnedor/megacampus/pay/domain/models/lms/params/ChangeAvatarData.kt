/*
 * Pairs a student identifier with an avatar value, both required strings.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class ChangeAvatarData(
    val studentId: String,
    val avatar: String
)
