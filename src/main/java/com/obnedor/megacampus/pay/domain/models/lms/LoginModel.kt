package com.obnedor.megacampus.pay.domain.models.lms

/**
 * Класс для хранения информации об авторизируемом пользователе на пару с сетью
 * @property token токен, необходимый для авторизации в дальнейших запросах
 * @property accessTokenDateExpired дата, когда токен будет недоступен
 * @property data основная информация о пользователе
 * @property error_code код ошибки
 * @property error статус ошибки на нашей платформе
 */
data class LoginModel(
    val token: String? = null,
    var hash: String? = null,
    var data: UserLoginModel? = null,
    var error_code: Int = 0,
    var error: String? = null,
    val accessTokenDateExpired: String? = null,
    val refreshToken: String? = null,
    val refreshTokenDateExpired: String? = null
) {
    data class UserLoginModel(
        var isTeacher: Int? = null,
        var lastName: String? = null,
        var firstName: String? = null,
        var secondName: String? = null,
        var birthday: String? = null,
        var personId: String? = null,
        var groupinfo: ArrayList<UserGroupInfoModel>? = null,
        var avatar: String? = null,
        var dateExpired: String? = null,
        var sso: UserSSOModel? = null
    ) {
        fun getStatus(groupId: String?): String {
            return if (isTeacher != 1) {
                groupinfo?.find { it.groupId == groupId }?.status ?: ""
            } else {
                "Преподаватель"
            }
        }

        data class UserGroupInfoModel(
            var groupId: String? = null,
            val studentId: String? = null,
            val groupName: String? = null,
            val status: String? = null,
            val warning: String? = null,
            val notification: String? = null,
            val photoIdent: Boolean = true
        ) {
            var isChecked: Boolean = false
        }

        data class UserSSOModel(
            var tokenSSO: String? = null,
            var expiresIn: Int? = null,
            var refreshExpiresIn: Int? = null,
            var refreshTokenSSO: String? = null,
            var tokenType: String? = null,
            var notBeforePolicy: Int? = null,
            var sessionState: String? = null,
            var scope: String? = null,
            var updatedIn: Int? = null
        )
    }
}
