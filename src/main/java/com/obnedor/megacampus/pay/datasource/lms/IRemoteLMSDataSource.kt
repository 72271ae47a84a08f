/*
 * Declares the calls made against the LMS backend: login and token refresh, profile, password and
 * avatar changes, news, schedule, study materials and plans, chat, balance and payment links,
 * alerts, feedback and error reports. Each method takes a request model, a raw body or a token
 * string and returns a typed response. The declared failure modes are TechnicalError and
 * IOException, so a call yields either a response or an exception and never null.
 */
package com.obnedor.megacampus.pay.datasource.lms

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
import com.obnedor.megacampus.pay.api.response.lms.BalancePaymentResp
import com.obnedor.megacampus.pay.api.response.lms.ChangeAvatarResp
import com.obnedor.megacampus.pay.api.response.lms.ChangePassResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatListResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatMsgResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatNewMsgResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatResponse
import com.obnedor.megacampus.pay.api.response.lms.ChatSettingsResponse
import com.obnedor.megacampus.pay.api.response.lms.CommonResponse
import com.obnedor.megacampus.pay.api.response.lms.EmailCodeResponse
import com.obnedor.megacampus.pay.api.response.lms.GeneralResponse
import com.obnedor.megacampus.pay.api.response.lms.LibResponse
import com.obnedor.megacampus.pay.api.response.lms.LoginResponse
import com.obnedor.megacampus.pay.api.response.lms.MainAlertResp
import com.obnedor.megacampus.pay.api.response.lms.NewsResponse
import com.obnedor.megacampus.pay.api.response.lms.PaymentURLResp
import com.obnedor.megacampus.pay.api.response.lms.PhotoResponse
import com.obnedor.megacampus.pay.api.response.lms.RefreshResponse
import com.obnedor.megacampus.pay.api.response.lms.SSORefreshResponse
import com.obnedor.megacampus.pay.api.response.lms.ScheduleResponse
import com.obnedor.megacampus.pay.api.response.lms.StudyMaterialsResp
import com.obnedor.megacampus.pay.api.response.lms.UserResponse
import com.obnedor.megacampus.pay.database.models.HashResponse
import com.obnedor.megacampus.pay.database.models.StudyPlanResponse
import com.obnedor.megacampus.pay.error.ApiExceptions
import java.io.IOException
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Only getLoginResponse can suspend. The others return their response directly, so a coroutine
 * caller gets no suspension point from them.
 */
interface IRemoteLMSDataSource {

    @Throws(ApiExceptions.TechnicalError::class)
    suspend fun getLoginResponse(loginRequest: LoginRequest): LoginResponse

    /**
     * Renews a session from a RefreshRequest model. refreshSSO is a separate path that takes the
     * refresh token and the current token as plain strings and returns a different response type.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun refresh(refreshRequest: RefreshRequest): RefreshResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun refreshSSO(refreshToken: String, token: String):SSORefreshResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getUserDetails(userRequest: UserRequest): UserResponse

    /**
     * Takes the same UserRequest type as getUserDetails, so one request object can serve both
     * calls.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getNews(ur: UserRequest): NewsResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getPhotoToken(ptr: PhotoTokenRequest): PhotoResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun changePassword(request: ChangePassRequest): ChangePassResponse

    /**
     * Returns GeneralResponse, a different type from the CommonResponse returned by
     * getDiscReassign and sendStudentSatisfied.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun changeContactData(cdr: ChangeUserDetailsRequest): GeneralResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getDiscReassign(gdr: GetDiscReassignRequest): CommonResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getSchedule(schedRequest: SchedRequest): ScheduleResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun changeAvatar(request: ChangeAvatarRequest): ChangeAvatarResp

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getStudyMaterials(smr: StudyMaterialsRequest): StudyMaterialsResp

    /**
     * Takes a prebuilt okhttp RequestBody instead of a request model, so the caller decides the
     * content type and encoding. The reply shares MainAlertResp with getMainAlert, which sends
     * only a token.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getAuthAlert(body: RequestBody): MainAlertResp

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getChat(cr: ChatRequest): ChatResponse

    /**
     * The student and teacher variants differ only in request type, and both yield a ChatResponse.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getTeacherChat(cr: ChatTeacherRequest): ChatResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getChatList(cr: ChatListRequest): ChatListResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getFilteredChatList(cr: ChatListFilterRequest): ChatListResponse

    /**
     * Reuses the chat-list filter request but returns ChatNewMsgResponse instead of
     * ChatListResponse.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getListOfStudents(cr: ChatListFilterRequest): ChatNewMsgResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun sendChatMessage(cmr: ChatMsgRequest): ChatMsgResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getBalanceHistory(balanceRequest: BalanceRequest): BalancePaymentResp

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getLibrary(lr: LibRequest): LibResponse

    /**
     * Returns the raw okhttp ResponseBody, which can be read only once and must be closed by the
     * caller. getPaymentURL sends the same request type but gets a parsed PaymentURLResp.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getPaymentFormURL(req: PaymentURLRequest): ResponseBody

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getPaymentURL(req: PaymentURLRequest): PaymentURLResp

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getMainAlert(token: String): MainAlertResp

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getChatSettings(request: ChatSettingsRequest):ChatSettingsResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun sendEmailVerifyCode(emailRequest: EmailCodeRequest):EmailCodeResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun sendStudentSatisfied(ssr: StudentSatisfiedRequest): CommonResponse

    /**
     * HashResponse and StudyPlanResponse come from the database models package, so these network
     * replies use the same types as stored data.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getHash(hRequest: HashRequest): HashResponse

    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun getStudyPlan(studyPlanRequest: StudyPlanRequest):StudyPlanResponse

    /**
     * An error report returns the same HashResponse type as getHash.
     */
    @Throws(ApiExceptions.TechnicalError::class, IOException::class)
    fun sendErrorMessage(req: ErrorMessageRequest): HashResponse
}
