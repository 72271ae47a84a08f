package com.obnedor.megacampus.pay.domain.repository.lms

import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType

interface ILMSRepository {
    suspend fun getLoginModel(params: ParamsType): Result<LoginModel>

    suspend fun changePassword(params: ParamsType): Result<Any>

    suspend fun getUserDetails(params: ParamsType): Result<Any>

    suspend fun changeContactData(params: ParamsType): Result<Any>

    suspend fun refresh(params: ParamsType): Result<Any>

    suspend fun getStudyPlan(params: ParamsType): Result<Any>

    suspend fun getListOfStudents(params: ParamsType): Result<Any>

    suspend fun getChatList(params: ParamsType): Result<Any>

    suspend fun sendChatMessage(params: ParamsType): Result<Any>

    suspend fun getChatSettings(params: ParamsType): Result<Any>

    suspend fun getFilteredChatList(params: ParamsType): Result<Any>

    suspend fun getChat(params: ParamsType): Result<Any>

    suspend fun getLibrary(params: ParamsType): Result<Any>

    suspend fun getSchedule(params: ParamsType): Result<Any>

    suspend fun getHash(params: ParamsType): Result<Any>

    suspend fun sendEmailVerifyCode(params: ParamsType): Result<Any>

    suspend fun getStudyMaterials(params: ParamsType): Result<Any>

    suspend fun getBalanceHistory(params: ParamsType): Result<Any>

    suspend fun getAuthAlert(): Result<Any>

    suspend fun getMainAlert(token: String): Result<Any>

    suspend fun getPaymentFormURL(params: ParamsType): Result<Any>

    suspend fun getPaymentURL(params: ParamsType): Result<Any>

    suspend fun getPhotoToken(params: ParamsType): Result<Any>

    suspend fun changeAvatar(params: ParamsType): Result<Any>

    suspend fun refreshSSO(refreshToken: String, token: String): Result<Any>

    suspend fun sendStudentSatisfied(params: ParamsType): Result<Any>

    suspend fun getNews(params: ParamsType): Result<Any>

    suspend fun sendErrorMessage(params: ParamsType): Result<Any>

    suspend fun getTeacherChat(params: ParamsType): Result<Any>

    suspend fun getDiscReassign(params: ParamsType): Result<Any>
}
