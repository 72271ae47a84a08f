/*
 * Pairs token and hash strings with a nullable SSO user of LoginModel's nested type.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class SSORefreshModel(val token:String="",val hash:String="",val data: LoginModel.UserLoginModel.UserSSOModel?=null)
