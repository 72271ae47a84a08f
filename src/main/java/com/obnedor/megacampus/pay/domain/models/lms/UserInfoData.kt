/*
 * Carries one user's profile as plain string fields plus a nested balance object.
 */
package com.obnedor.megacampus.pay.domain.models.lms

/**
 * Only groupName, fullname and avatar are var, so every other field stays fixed after
 * construction.
 */
data class UserInfoData(
    val status: String,
    var groupName: String,
    val email: String,
    val phone: String,
    val balance: UserInfoBalance,
    val agreementnum: String,
    val recbooknum: String,
    val form: String,
    val eduProg: String,
    val sersemester: String,
    val dateFinish: String,
    val eduBranch: String,
    val level: String,
    val profile: String,
    val direction: String,
    var fullname: String,
    var avatar: String,
)
