/*
 * Rebuilds a LoginModel with a new user field and keeps its token, hash, error and expiry fields;
 * a null receiver returns a default LoginModel and drops data.
 */
@file:JvmName("OtherKt")

package com.obnedor.megacampus.core.extensions

import com.obnedor.megacampus.pay.domain.models.lms.LoginModel

fun LoginModel?.update(data: LoginModel.UserLoginModel?): LoginModel = this?.let {
    LoginModel(
        it.token,
        it.hash,
        data,
        it.error_code,
        it.error,
        it.accessTokenDateExpired,
        it.refreshToken,
        it.refreshTokenDateExpired
    )
} ?: LoginModel()
