/*
 * Gson model for one student group, plus an isChecked flag set on the client side. Identity is
 * reduced to groupId, so lists and sets treat groups with the same id as one group whatever their
 * other fields hold.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Информация о группе студента
 */
data class UserGroupInfoResponse(
    @SerializedName("groupId")
    @Expose
    var groupId: String? = null,

    @SerializedName("studentId")
    @Expose
    val studentId: String? = null,

    @SerializedName("groupName")
    @Expose
    val groupName: String? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("warning")
    @Expose
    val warning: String? = null,

    @SerializedName("notification")
    @Expose
    val notification: String? = null,

    @SerializedName("photoIdent")
    @Expose
    val photoIdent: Boolean = true,
) {
    /**
     * Declared outside the constructor, so it is left out of the data-class copy and toString, and
     * copy() gives a group with isChecked reset to false.
     */
    var isChecked: Boolean = false

    // Groups are considered equal by groupId only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserGroupInfoResponse

        return groupId == other.groupId
    }

    override fun hashCode(): Int {
        // Stays consistent with equals by hashing groupId alone. Two groups whose groupId is null
        // both hash to 0 and also compare equal.
        return groupId?.hashCode() ?: 0
    }
}
