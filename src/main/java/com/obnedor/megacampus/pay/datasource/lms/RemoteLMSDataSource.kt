/*
 * Turns each call of the LMS web service client into either a plain response object or an
 * exception. Every method gets a call from the injected api, runs it and applies the same two
 * checks: a non-success HTTP status and a missing body both raise ApiExceptions.TechnicalError
 * with the status code. getLoginResponse is the one suspend method and receives a Retrofit
 * Response directly. Every other method calls execute() on a Call, which blocks the calling thread
 * until the server answers, so callers must run them off the main thread. No state is shared
 * between calls apart from the api reference.
 */
package com.obnedor.megacampus.pay.datasource.lms

import com.obnedor.megacampus.pay.api.client.LMSWebServices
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

import javax.inject.Inject

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Constructor injection lets the dependency graph supply the LMSWebServices client. The class adds
 * no caching or retry, so each method call produces exactly one HTTP request.
 */
class RemoteLMSDataSource @Inject constructor(private val api: LMSWebServices) :
    IRemoteLMSDataSource {
    /**
     * As a suspend function this waits for the response without blocking the thread. A 401 reply,
     * for example, comes back as TechnicalError(401), not as a null or a partial result.
     */
    override suspend fun getLoginResponse(loginRequest: LoginRequest): LoginResponse {
        val response = api.getLoginResponse(loginRequest)
        // The status is checked before the body. On failure Retrofit puts the payload in errorBody
        // and leaves body null, so this check keeps error replies separate from empty success
        // replies.
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        // A successful status can still have a null body, for example a 204 or 205 reply, which
        // Retrofit never parses. That case raises TechnicalError(204), carrying a success code, so
        // callers cannot treat the code alone as proof of failure.
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * execute() runs the request synchronously and can be called only once per Call, which is why
     * each method gets a fresh Call from api. Network failures surface as IOException from
     * execute() and pass through unwrapped, not as TechnicalError.
     */
    override fun refresh(refreshRequest: RefreshRequest): RefreshResponse {
        val response = api.refresh(refreshRequest).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Same status and body checks as above. The result type comes from the database models
     * package, not the response package.
     */
    override fun getHash(hRequest: HashRequest): HashResponse {
        val response = api.getHash(hRequest).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Returns the parsed schedule only for a 2xx reply with a body; anything else becomes
     * TechnicalError with the reply's code.
     */
    override fun getSchedule(schedRequest: SchedRequest): ScheduleResponse {
        val response = api.getSchedule(schedRequest).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The UserRequest passed here is the same request type that getNews accepts, so one built
     * request can serve both calls.
     */
    override fun getUserDetails(userRequest: UserRequest): UserResponse {
        val response = api.getUserDetails(userRequest).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Any status outside 200 to 299, including redirects that were not followed, raises
     * TechnicalError before the body is read.
     */
    override fun getBalanceHistory(balanceRequest: BalanceRequest): BalancePaymentResp {
        val response = api.getBalanceHistory(balanceRequest).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * StudyPlanResponse is imported from the database models package, so the same type is used
     * both for the network reply and on the database side.
     */
    override fun getStudyPlan(studyPlanRequest: StudyPlanRequest): StudyPlanResponse {
        val response = api.getStudyPlan(studyPlanRequest).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Forwards the request unchanged; building and validating smr is the caller's job.
     */
    override fun getStudyMaterials(smr: StudyMaterialsRequest): StudyMaterialsResp {
        val response = api.getStudyMaterials(smr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Takes a UserRequest instead of a dedicated request type and returns the parsed news reply
     * under the same rules.
     */
    override fun getNews(ur: UserRequest): NewsResponse {
        val response = api.getNews(ur).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Returns the parsed PaymentURLResp. getPaymentFormURL below takes the same request type but
     * returns the raw body instead.
     */
    override fun getPaymentURL(req: PaymentURLRequest): PaymentURLResp {
        val response = api.getPaymentURL(req).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Returns the unparsed OkHttp ResponseBody, which is backed by the open connection. The caller
     * must read it exactly once and close it, or the connection is held.
     */
    override fun getPaymentFormURL(req: PaymentURLRequest): ResponseBody {
        val response = api.getPaymentFormURL(req).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The reply is parsed into HashResponse, the same type getHash returns.
     */
    override fun sendErrorMessage(req: ErrorMessageRequest): HashResponse {
        val response = api.sendErrorMessage(req).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * getTeacherChat below returns the same ChatResponse type from a different request type.
     */
    override fun getChat(cr: ChatRequest): ChatResponse {
        val response = api.getChat(cr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * A failed send raises TechnicalError, so callers cannot tell from the return value alone
     * whether the message reached the server; only a returned value means a 2xx reply with a body.
     */
    override fun sendChatMessage(cmr: ChatMsgRequest): ChatMsgResponse {
        val response = api.sendChatMessage(cmr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Shares CommonResponse with sendStudentSatisfied, so both replies are read through one type.
     */
    override fun getDiscReassign(gdr: GetDiscReassignRequest): CommonResponse {
        val response = api.getDiscReassign(gdr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The reply is GeneralResponse, a type different from the CommonResponse used by other write
     * calls.
     */
    override fun changeContactData(cdr: ChangeUserDetailsRequest): GeneralResponse {
        val response = api.changeContactData(cdr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Same pattern: execute, then check the status, then require a body.
     */
    override fun getPhotoToken(ptr: PhotoTokenRequest): PhotoResponse {
        val response = api.getPhotoToken(ptr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * getFilteredChatList below returns the same ChatListResponse type for a filtered request.
     */
    override fun getChatList(cr: ChatListRequest): ChatListResponse {
        val response = api.getChatList(cr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Teacher chats are parsed into the same ChatResponse that getChat produces.
     */
    override fun getTeacherChat(cr: ChatTeacherRequest): ChatResponse {
        val response = api.getTeacherChat(cr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The request type is the same ChatListFilterRequest that getListOfStudents takes, but the
     * reply is parsed as a chat list.
     */
    override fun getFilteredChatList(cr: ChatListFilterRequest): ChatListResponse {
        val response = api.getFilteredChatList(cr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The same filter request as getFilteredChatList is parsed here into ChatNewMsgResponse, so
     * the two methods differ only in endpoint and result type.
     */
    override fun getListOfStudents(cr: ChatListFilterRequest): ChatNewMsgResponse {
        val response = api.getListOfStudents(cr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The result is CommonResponse, like getDiscReassign.
     */
    override fun sendStudentSatisfied(ssr: StudentSatisfiedRequest): CommonResponse {
        val response = api.sendStudentSatisfied(ssr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Forwards the request unchanged and returns the parsed library reply under the shared checks.
     */
    override fun getLibrary(lr: LibRequest): LibResponse {
        val response = api.getLibrary(lr).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The verification code reply is returned as EmailCodeResponse; any non-2xx reply throws
     * before it is parsed.
     */
    override fun sendEmailVerifyCode(r: EmailCodeRequest): EmailCodeResponse {
        val response = api.sendEmailVerifyCode(r).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The method itself does not retry. A thrown TechnicalError means the server's reply was
     * non-2xx or had no body.
     */
    override fun changePassword(r: ChangePassRequest): ChangePassResponse {
        val response = api.changePassword(r).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The two strings are forwarded as they are, with no checks for blank values. An empty
     * refreshToken is still sent, and whatever the server replies decides the outcome.
     */
    override fun refreshSSO(refreshToken: String, token: String): SSORefreshResponse {
        val response = api.refreshSSO(refreshToken, token).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Returns the parsed chat settings only when the reply is successful and has a body.
     */
    override fun getChatSettings(r: ChatSettingsRequest): ChatSettingsResponse {
        val response = api.getChatSettings(r).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Forwards the ChangeAvatarRequest unchanged; a reply without a body throws even when the
     * status is 2xx.
     */
    override fun changeAvatar(r: ChangeAvatarRequest): ChangeAvatarResp {
        val response = api.changeAvatar(r).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * Takes a bare token string instead of a request object and returns the same MainAlertResp
     * type as getAuthAlert.
     */
    override fun getMainAlert(token: String): MainAlertResp {
        val response = api.getMainAlert(token).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }

    /**
     * The body arrives already built as an OkHttp RequestBody, so its media type and encoding are
     * fixed by the caller, not by this method or a converter.
     */
    override fun getAuthAlert(body: RequestBody): MainAlertResp {
        val response = api.getAuthAlert(body).execute()
        if (!response.isSuccessful) {
            throw ApiExceptions.TechnicalError(response.code())
        }
        return response.body() ?: throw ApiExceptions.TechnicalError(response.code())
    }
}
