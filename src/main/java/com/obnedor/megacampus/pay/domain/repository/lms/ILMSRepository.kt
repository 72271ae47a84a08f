/*
 * Declares the LMS calls. Unlike the other repositories, each method returns a Result typed to its
 * own model, so callers get the success value without casting. Most methods take one ParamsType
 * that carries the request arguments. The exceptions are getAuthAlert, which takes no arguments,
 * getMainAlert, which takes a token, and refreshSSO, which takes two strings. getLoginModel is the
 * only suspend member, so the rest are called from a coroutine only if the caller provides one.
 */
package com.obnedor.megacampus.pay.domain.repository.lms

import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.BalancePaymentModel
import com.obnedor.megacampus.pay.domain.models.lms.ChangeAvatarModel
import com.obnedor.megacampus.pay.domain.models.lms.ChangePassModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatListModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatMsgModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatNewMsgModel
import com.obnedor.megacampus.pay.domain.models.lms.ChatSettingsModel
import com.obnedor.megacampus.pay.domain.models.lms.CommonModel
import com.obnedor.megacampus.pay.domain.models.lms.EmailCodeModel
import com.obnedor.megacampus.pay.domain.models.lms.GeneralModel
import com.obnedor.megacampus.pay.domain.models.lms.HashModel
import com.obnedor.megacampus.pay.domain.models.lms.LibModel
import com.obnedor.megacampus.pay.domain.models.lms.MainAlertModel
import com.obnedor.megacampus.pay.domain.models.lms.NewsModel
import com.obnedor.megacampus.pay.domain.models.lms.PaymentURLModel
import com.obnedor.megacampus.pay.domain.models.lms.PhotoModel
import com.obnedor.megacampus.pay.domain.models.lms.SSORefreshModel
import com.obnedor.megacampus.pay.domain.models.lms.ScheduleModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialsModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel
import com.obnedor.megacampus.pay.domain.models.lms.UserLMSModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType

interface ILMSRepository {
    /**
     * This is the only suspend method here, so it can be called only from a coroutine or another
     * suspend function.
     */
    suspend fun getLoginModel(params: ParamsType): Result<LoginModel>

    fun changePassword(params: ParamsType): Result<ChangePassModel>

    fun getUserDetails(params: ParamsType): Result<UserLMSModel>

    fun changeContactData(params: ParamsType): Result<GeneralModel>

    /**
     * Returns the same LoginModel as getLoginModel, so a refreshed session can be handled the same
     * way as a fresh login.
     */
    fun refresh(params: ParamsType): Result<LoginModel>

    fun getStudyPlan(params: ParamsType): Result<StudyPlanModel>

    /**
     * The student list comes back as a ChatNewMsgModel, the same type used to start a new chat.
     */
    fun getListOfStudents(params: ParamsType): Result<ChatNewMsgModel>

    fun getChatList(params: ParamsType): Result<ChatListModel>

    fun sendChatMessage(params: ParamsType): Result<ChatMsgModel>

    fun getChatSettings(params: ParamsType): Result<ChatSettingsModel>

    fun getFilteredChatList(params: ParamsType): Result<ChatListModel>

    /**
     * getTeacherChat returns the same ChatModel type.
     */
    fun getChat(params: ParamsType): Result<ChatModel>

    fun getLibrary(params: ParamsType): Result<LibModel>

    fun getSchedule(params: ParamsType): Result<ScheduleModel>

    fun getHash(params: ParamsType): Result<HashModel>

    fun sendEmailVerifyCode(params: ParamsType): Result<EmailCodeModel>

    fun getStudyMaterials(params: ParamsType): Result<StudyMaterialsModel>

    fun getBalanceHistory(params: ParamsType): Result<BalancePaymentModel>

    /**
     * Needs no token or params, while getMainAlert needs a token and returns the same
     * MainAlertModel.
     */
    fun getAuthAlert(): Result<MainAlertModel>

    fun getMainAlert(token: String): Result<MainAlertModel>

    /**
     * getPaymentFormURL, sendStudentSatisfied and getDiscReassign all return the shared
     * CommonModel.
     */
    fun getPaymentFormURL(params: ParamsType): Result<CommonModel>

    fun getPaymentURL(params: ParamsType): Result<PaymentURLModel>

    fun getPhotoToken(params: ParamsType): Result<PhotoModel>

    fun changeAvatar(params: ParamsType): Result<ChangeAvatarModel>

    /**
     * Has the same two-string signature as IMegaCampusRepository.refreshSSO, but returns a typed
     * SSORefreshModel instead of Any.
     */
    fun refreshSSO(refreshToken: String, token: String): Result<SSORefreshModel>

    fun sendStudentSatisfied(params: ParamsType): Result<CommonModel>

    fun getNews(params: ParamsType): Result<NewsModel>

    /**
     * Returns a HashModel, the same type as getHash.
     */
    fun sendErrorMessage(params: ParamsType): Result<HashModel>

    fun getTeacherChat(params: ParamsType): Result<ChatModel>

    fun getDiscReassign(params: ParamsType): Result<CommonModel>
}
