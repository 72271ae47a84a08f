/*
 * Holds user profile fields as mutable vars, so they can change after creation; isTeacher is an
 * Int, not a Boolean.
 */
package com.obnedor.megacampus.pay.domain.models.autorisation

data class UserModel (
    var isTeacher: Int,
    var lastName: String,
    var firstName: String,
    var secondName: String,
    var birthday: String,
    var personId: String,
    var avatar: String,
    var dateExpired: String,
)
