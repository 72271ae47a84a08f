/*
 * Exposes the learning-platform operations by forwarding each call unchanged to the ILMSRepository
 * given to the constructor. Each method takes a ParamsType, or raw token strings, and returns
 * exactly what the matching repository method returns, so results, errors and threading all come
 * from the repository. getLoginModel is the only suspend method, so it must be called from a
 * coroutine. The class keeps no state beyond the repository reference and imposes no call order
 * itself.
 */
package com.obnedor.megacampus.pay.domain.usecase

import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.repository.lms.ILMSRepository

class LMSUseCase(
    private val repository: ILMSRepository
) {
    /**
     * The declared Result<LoginModel> type fixes this return type here, while every other method
     * takes whatever type the repository declares.
     */
    suspend fun getLoginModel(params: ParamsType): Result<LoginModel> = repository.getLoginModel(params)
    fun refresh(params: ParamsType) = repository.refresh(params)

    fun getHash(params: ParamsType) = repository.getHash(params)
    fun getSchedule(params: ParamsType) = repository.getSchedule(params)
    fun getUserDetails(params: ParamsType) = repository.getUserDetails(params)
    fun getBalanceHistory(params: ParamsType) = repository.getBalanceHistory(params)
    fun getStudyPlan(params: ParamsType) = repository.getStudyPlan(params)
    fun getStudyMaterials(params: ParamsType) = repository.getStudyMaterials(params)
    fun getNews(params: ParamsType) = repository.getNews(params)
    fun getPaymentURL(params: ParamsType) = repository.getPaymentURL(params)

    fun getPaymentFormURL(params: ParamsType) = repository.getPaymentFormURL(params)

    fun sendErrorMessage(params: ParamsType) = repository.sendErrorMessage(params)
    fun getChat(params: ParamsType) = repository.getChat(params)
    fun sendChatMessage(params: ParamsType) = repository.sendChatMessage(params)
    fun getDiscReassign(params: ParamsType) = repository.getDiscReassign(params)
    fun changeContactData(params: ParamsType) = repository.changeContactData(params)
    fun getPhotoToken(params: ParamsType) = repository.getPhotoToken(params)
    fun getChatList(params: ParamsType) = repository.getChatList(params)
    fun getTeacherChat(params: ParamsType) = repository.getTeacherChat(params)
    fun getFilteredChatList(params: ParamsType) = repository.getFilteredChatList(params)
    fun getListOfStudents(params: ParamsType) = repository.getListOfStudents(params)
    fun sendStudentSatisfied(params: ParamsType) = repository.sendStudentSatisfied(params)
    fun getLibrary(params: ParamsType) = repository.getLibrary(params)

    fun sendEmailVerifyCode(params: ParamsType) = repository.sendEmailVerifyCode(params)
    fun changePassword(params: ParamsType) = repository.changePassword(params)
    /**
     * Takes the two tokens directly instead of a ParamsType, in the order refreshToken then token;
     * MegaCampusUseCase has a method of the same name over a different repository.
     */
    fun refreshSSO(refreshToken: String, token: String) = repository.refreshSSO(refreshToken, token)

    fun getChatSettings(params: ParamsType) = repository.getChatSettings(params)
    fun changeAvatar(params: ParamsType) = repository.changeAvatar(params)

    /**
     * getMainAlert needs a token, while getAuthAlert below takes no arguments at all.
     */
    fun getMainAlert(token: String) = repository.getMainAlert(token)
    fun getAuthAlert() = repository.getAuthAlert()
}
