/*
 * Holds a user's login profile as parsed by Gson from JSON, with the "info" key mapped to
 * groupinfo. It derives display values from that data: a full name, a JSON string and a status for
 * one group, where the teacher flag takes precedence over any group lookup.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserLoginResponse(
    @SerializedName("isTeacher")
    @Expose
    var isTeacher: Int?, //необходимо, чтобы понять, студент ли зашел или преподаватель

    @SerializedName("lastName")
    @Expose
    var lastName: String?,

    @SerializedName("firstName")
    @Expose
    var firstName: String?,

    @SerializedName("secondName")
    @Expose
    var secondName: String?,

    @SerializedName("birthday")
    @Expose
    var birthday: String?,

    @SerializedName("personId")
    @Expose
    var personId: String?,

    @SerializedName("info")
    @Expose
    var groupinfo: ArrayList<UserGroupInfoResponse>?,

    @SerializedName("avatar")
    @Expose
    var avatar: String?,

    @SerializedName("dateExpired")
    @Expose
    var dateExpired: String?,

    @SerializedName("sso")
    @Expose
    var sso: UserSSOResponse?,
) {
    override fun toString(): String {
        return "UserLoginData{lastName='$lastName', firstName='$firstName', secondName='$secondName', birthday='$birthday', personId='$personId', groupinfo=$groupinfo, avatar='$avatar', dateExpired='$dateExpired'}"
    }

    fun toObject(): String = Gson().toJson(this)

    fun getFullName(): String {
        // A null name prints as the text "null".
        return "$firstName $lastName"
    }

    fun getStatus(groupId: String?): String {
        return if (isTeacher != null && isTeacher == 1) {
            "Преподаватель"
        } else {
            // This branch runs whenever isTeacher is not 1. It returns the status of the first
            // group whose groupId matches, and an empty string if no group matches or its status
            // is null.
            groupinfo?.find { it.groupId == groupId }?.status ?: ""
        }
    }
}
