/*
 * Defaults let UserLMSModel() build an instance with empty token and hash and null data.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class UserLMSModel(

    val token: String = "",
    val hash: String = "",
    val data: UserInfoData? = null

)
