/*
 * Models a JSON user-info response: Gson fills each field from the key named in its
 * @SerializedName, and parses balance into a nested UserInfoBalance object.
 */
package com.obnedor.megacampus.pay.api.response.lms

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserInfoData(
    @SerializedName("status")
    @Expose
    val status: String?,

    @SerializedName("groupName")
    @Expose
    var groupName: String?,

    @SerializedName("email")
    @Expose
    val email: String?,

    @SerializedName("phone")
    @Expose
    val phone: String?,

    @SerializedName("balance")
    @Expose
    val balance: UserInfoBalance?,

    @SerializedName("agreementnum")
    @Expose
    val agreementnum: String?,

    @SerializedName("recbooknum")
    @Expose
    val recbooknum: String?,

    @SerializedName("form")  //Форма обучения
    @Expose
    val form: String?,

    @SerializedName("eduProg")
    @Expose
    val eduProg: String?,

    @SerializedName("sersemester") //Текущий семестр обучения
    @Expose
    val sersemester: String?,

    @SerializedName("dateFinish")
    @Expose
    val dateFinish: String?, //Дата окончания обучения

    @SerializedName("eduBranch")
    @Expose
    val eduBranch: String?,

    @SerializedName("level")
    @Expose
    val level: String?,

    @SerializedName("profile")
    @Expose
    val profile: String?,

    @SerializedName("direction")
    @Expose
    val direction: String?,

    @SerializedName("avatar")
    @Expose
    val avatar: String?,

    var fullname: String?,

    )
