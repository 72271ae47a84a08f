/*
 * Gson model for user data: names, birthday, personId, avatar, an expiry date, a teacher flag kept
 * as an Int, and a nested block of single-sign-on token fields. Every field is mutable and
 * nullable except the four Int counters in the SSO block.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserDataResponse(
    @SerializedName("isTeacher")
    @Expose
    var isTeacher: Int?,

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

    @SerializedName("avatar")
    @Expose
    var avatar: String?,

    @SerializedName("dateExpired")
    @Expose
    var dateExpired: String?,

    @SerializedName("sso")
    @Expose
    var sso: UserSSO?,
) {
    data class UserSSO(
        @SerializedName("access_token")
        @Expose
        var tokenSSO: String?,

        @SerializedName("expires_in")
        @Expose
        var expiresIn: Int = 0,

        @SerializedName("refresh_expires_in")
        @Expose
        var refreshExpiresIn: Int = 0,

        @SerializedName("refresh_token")
        @Expose
        var refreshTokenSSO: String?,

        @SerializedName("token_type")
        @Expose
        var tokenType: String?,

        @SerializedName("not_before_policy")
        @Expose
        var notBeforePolicy: Int = 0,

        @SerializedName("session_state")
        @Expose
        var sessionState: String?,

        @SerializedName("scope")
        @Expose
        var scope: String?,

        @SerializedName("updated_in")
        @Expose
        var updatedIn: Int = 0,
    )
}
