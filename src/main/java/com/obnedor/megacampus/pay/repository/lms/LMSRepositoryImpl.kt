/*
 * Adapts the remote LMS data source to the domain repository interface. Nearly every method
 * follows the same steps: it turns the generic ParamsType into the request class it needs with
 * item<T>(), passes that to the matching data-source call, and maps the response to a domain model
 * with item(). Each method wraps these steps in runCatching, so anything thrown during conversion,
 * the call or the mapping comes back as a failed Result instead of propagating to the caller. The
 * class keeps no state beyond the injected data source, so calls do not depend on each other or on
 * any call order.
 */
package com.obnedor.megacampus.pay.repository.lms

import com.obnedor.megacampus.pay.api.request.lms.BalanceRequest
import com.obnedor.megacampus.pay.api.request.lms.ChangeAvatarRequest
import com.obnedor.megacampus.pay.api.request.lms.ChangePassRequest
import com.obnedor.megacampus.pay.api.request.lms.ChangeUserDetailsRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatListFilterRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatListRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatMsgRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatSettingsRequest
import com.obnedor.megacampus.pay.api.request.lms.ChatTeacherRequest
import com.obnedor.megacampus.pay.api.request.lms.EmailCodeRequest
import com.obnedor.megacampus.pay.api.request.lms.ErrorMessageRequest
import com.obnedor.megacampus.pay.api.request.lms.GetDiscReassignRequest
import com.obnedor.megacampus.pay.api.request.lms.HashRequest
import com.obnedor.megacampus.pay.api.request.lms.LibRequest
import com.obnedor.megacampus.pay.api.request.lms.LoginRequest
import com.obnedor.megacampus.pay.api.request.lms.PaymentURLRequest
import com.obnedor.megacampus.pay.api.request.lms.PhotoTokenRequest
import com.obnedor.megacampus.pay.api.request.lms.RefreshRequest
import com.obnedor.megacampus.pay.api.request.lms.SchedRequest
import com.obnedor.megacampus.pay.api.request.lms.StudentSatisfiedRequest
import com.obnedor.megacampus.pay.api.request.lms.StudyMaterialsRequest
import com.obnedor.megacampus.pay.api.request.lms.StudyPlanRequest
import com.obnedor.megacampus.pay.api.request.lms.UserRequest
import com.obnedor.megacampus.pay.datasource.lms.IRemoteLMSDataSource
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
import com.obnedor.megacampus.pay.domain.repository.lms.ILMSRepository
import com.obnedor.megacampus.pay.mapper.item

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Built by the injection framework. The only collaborator is the remote data source, and every
 * override delegates to it one-to-one.
 */
class LMSRepositoryImpl @Inject constructor(private val remoteDataSource: IRemoteLMSDataSource) :
    ILMSRepository {

    /**
     * This is the only suspend override. The rest are plain functions, so their data-source calls
     * run on whatever thread or coroutine context the caller uses.
     */
    override suspend fun getLoginModel(params: ParamsType): Result<LoginModel> = runCatching {
        remoteDataSource.getLoginResponse(params.item<LoginRequest>()).item()
    }

    /**
     * Yields the same LoginModel type as login, so a refreshed session and a fresh login reach the
     * caller in the same shape.
     */
    override fun refresh(params: ParamsType): Result<LoginModel> = runCatching {
        remoteDataSource.refresh(params.item<RefreshRequest>()).item()
    }

    /**
     * If params is not something item<HashRequest>() can convert, whatever that conversion throws
     * is caught by runCatching and returned as a failure.
     */
    override fun getHash(params: ParamsType): Result<HashModel> = runCatching {
        remoteDataSource.getHash(params.item<HashRequest>()).item()
    }

    override fun getSchedule(params: ParamsType): Result<ScheduleModel> = runCatching {
        remoteDataSource.getSchedule(params.item<SchedRequest>()).item()
    }

    override fun getUserDetails(params: ParamsType): Result<UserLMSModel> = runCatching {
        remoteDataSource.getUserDetails(params.item<UserRequest>()).item()
    }

    override fun getBalanceHistory(params: ParamsType): Result<BalancePaymentModel> = runCatching {
        remoteDataSource.getBalanceHistory(params.item<BalanceRequest>()).item()

    }

    /**
     * The study plan and study materials each use their own request type, even though they are
     * fetched the same way.
     */
    override fun getStudyPlan(params: ParamsType): Result<StudyPlanModel> = runCatching {
        remoteDataSource.getStudyPlan(params.item<StudyPlanRequest>()).item()
    }

    override fun getStudyMaterials(params: ParamsType): Result<StudyMaterialsModel> = runCatching {
        remoteDataSource.getStudyMaterials(params.item<StudyMaterialsRequest>()).item()
    }

    /**
     * Reuses UserRequest, the same request type as getUserDetails, so one params value can serve
     * both calls.
     */
    override fun getNews(params: ParamsType): Result<NewsModel> = runCatching {
        remoteDataSource.getNews(params.item<UserRequest>()).item()
    }

    /**
     * Shares PaymentURLRequest with getPaymentFormURL below. The two differ only in which
     * data-source call they make and which model they return.
     */
    override fun getPaymentURL(params: ParamsType): Result<PaymentURLModel> = runCatching {
        remoteDataSource.getPaymentURL(params.item<PaymentURLRequest>()).item()
    }

    /**
     * The form variant maps its response to the generic CommonModel instead of PaymentURLModel.
     */
    override fun getPaymentFormURL(params: ParamsType): Result<CommonModel> = runCatching {
        remoteDataSource.getPaymentFormURL(params.item<PaymentURLRequest>()).item()
    }

    /**
     * Returns HashModel, the same model type that getHash produces, instead of a model of its own.
     */
    override fun sendErrorMessage(params: ParamsType): Result<HashModel> = runCatching {
        remoteDataSource.sendErrorMessage(params.item<ErrorMessageRequest>()).item()
    }

    /**
     * getTeacherChat below also yields ChatModel but is built from ChatTeacherRequest. Both chat
     * views therefore reach the caller as the same model.
     */
    override fun getChat(params: ParamsType): Result<ChatModel> = runCatching {
        remoteDataSource.getChat(params.item<ChatRequest>()).item()
    }

    /**
     * Sending a message returns ChatMsgModel, which is a separate type from the ChatModel that
     * describes a whole chat.
     */
    override fun sendChatMessage(params: ParamsType): Result<ChatMsgModel> = runCatching {
        remoteDataSource.sendChatMessage(params.item<ChatMsgRequest>()).item()
    }

    override fun getDiscReassign(params: ParamsType): Result<CommonModel> = runCatching {
        remoteDataSource.getDiscReassign(params.item<GetDiscReassignRequest>()).item()
    }

    override fun changeContactData(params: ParamsType): Result<GeneralModel> = runCatching {
        remoteDataSource.changeContactData(params.item<ChangeUserDetailsRequest>()).item()
    }

    override fun getPhotoToken(params: ParamsType): Result<PhotoModel> = runCatching {
        remoteDataSource.getPhotoToken(params.item<PhotoTokenRequest>()).item()
    }

    override fun getChatList(params: ParamsType): Result<ChatListModel> = runCatching {
        remoteDataSource.getChatList(params.item<ChatListRequest>()).item()
    }

    override fun getTeacherChat(params: ParamsType): Result<ChatModel> = runCatching {
        remoteDataSource.getTeacherChat(params.item<ChatTeacherRequest>()).item()
    }

    /**
     * Both this method and getListOfStudents convert params to ChatListFilterRequest. One filter
     * can drive either call, but the results map to different models.
     */
    override fun getFilteredChatList(params: ParamsType): Result<ChatListModel> = runCatching {
        remoteDataSource.getFilteredChatList(params.item<ChatListFilterRequest>()).item()
    }

    /**
     * The student list is returned as ChatNewMsgModel, not as ChatListModel.
     */
    override fun getListOfStudents(params: ParamsType): Result<ChatNewMsgModel> = runCatching {
        remoteDataSource.getListOfStudents(params.item<ChatListFilterRequest>()).item()
    }

    /**
     * Like getDiscReassign, this returns the generic CommonModel.
     */
    override fun sendStudentSatisfied(params: ParamsType): Result<CommonModel> = runCatching {
        remoteDataSource.sendStudentSatisfied(params.item<StudentSatisfiedRequest>()).item()
    }

    override fun getLibrary(params: ParamsType): Result<LibModel> = runCatching {
        remoteDataSource.getLibrary(params.item<LibRequest>()).item()
    }

    override fun sendEmailVerifyCode(params: ParamsType): Result<EmailCodeModel> = runCatching {
        remoteDataSource.sendEmailVerifyCode(params.item<EmailCodeRequest>()).item()
    }

    /**
     * As elsewhere, a failed conversion, call or mapping becomes a failed Result here rather than
     * an exception.
     */
    override fun changePassword(params: ParamsType): Result<ChangePassModel> = runCatching {
        remoteDataSource.changePassword(params.item<ChangePassRequest>()).item()
    }

    /**
     * Takes the two tokens as raw strings and passes them through unchanged. No ParamsType
     * conversion happens, so only the call or the mapping can fail.
     */
    override fun refreshSSO(refreshToken: String, token:String): Result<SSORefreshModel> = runCatching {
        remoteDataSource.refreshSSO(refreshToken,token).item()
    }

    override fun getChatSettings(params: ParamsType): Result<ChatSettingsModel> = runCatching {
        remoteDataSource.getChatSettings(params.item<ChatSettingsRequest>()).item()
    }

    /**
     * Avatar changes go through ChangeAvatarRequest and come back as ChangeAvatarModel.
     */
    override fun changeAvatar(params: ParamsType): Result<ChangeAvatarModel> = runCatching {
        remoteDataSource.changeAvatar(params.item<ChangeAvatarRequest>()).item()
    }

    /**
     * Passes only the token string, and returns the same MainAlertModel type that getAuthAlert
     * produces.
     */
    override fun getMainAlert(token: String): Result<MainAlertModel> = runCatching {
        remoteDataSource.getMainAlert(token).item()
    }

    /**
     * Takes no input and builds a fixed JSON body on every call. toMediaTypeOrNull gives null only
     * for a string it cannot parse, and the literal used here is a well-formed media type, so the
     * body carries a content type.
     */
    override fun getAuthAlert(): Result<MainAlertModel> = runCatching {
        remoteDataSource.getAuthAlert("{\"data\":1}".toRequestBody("application/json".toMediaTypeOrNull())).item()
    }

}
