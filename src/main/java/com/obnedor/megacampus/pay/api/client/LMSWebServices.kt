/*
 * Declares the Retrofit contract for the learning-management endpoints, one method per relative
 * path, and every path resolves against the base URL of the Retrofit instance that builds it. All
 * methods but refreshSSO use POST, and most send a request object as a JSON body and parse the
 * reply into a typed response class. Only the login call is a suspend function. Every other method
 * returns a Call that the caller must execute or enqueue. Mixed-case paths such as GET_HASH and
 * get_up are sent exactly as written.
 */
package com.obnedor.megacampus.pay.api.client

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

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LMSWebServices {
    /**
     * Declared as suspend returning Response rather than the body, so an HTTP error status does
     * not throw here. The caller checks isSuccessful and body, for example through the call
     * extension in Utils.
     */
    @Headers("Content-Type: application/json")
    @POST("authorization")
    suspend fun getLoginResponse(@Body loginRequest: LoginRequest): Response<LoginResponse>

    @Headers("Content-Type: application/json")
    @POST("get_main_alert")
    fun getMainAlert(@Query("token") token: String): Call<MainAlertResp>

    /**
     * getHash and sendErrorMessage both parse into HashResponse, a class from the database models
     * package, just as getStudyPlan parses into StudyPlanResponse from there.
     */
    @Headers("Content-Type: application/json")
    @POST("GET_HASH")
    fun getHash(@Body hRequest: HashRequest): Call<HashResponse>

    @Headers("Content-Type: application/json")
    @POST("get_up")
    fun getStudyPlan(@Body studyPlanRequest: StudyPlanRequest): Call<StudyPlanResponse>

    @Headers("Content-Type: application/json")
    @POST("get_photo_ident_token")
    fun getPhotoToken(@Body ptr: PhotoTokenRequest): Call<PhotoResponse>

    @Headers("Content-Type: application/json")
    @POST("GET_SCHEDULE")
    fun getSchedule(@Body schedRequest: SchedRequest): Call<ScheduleResponse>

    @Headers("Content-Type: application/json")
    @POST("get_updiscipline")
    fun getStudyMaterials(@Body smr: StudyMaterialsRequest): Call<StudyMaterialsResp>

    @Headers("Content-Type: application/json")
    @POST("get_lib")
    fun getLibrary(@Body lr: LibRequest): Call<LibResponse>

    /**
     * getChat and getTeacherChat differ in path and request class but share ChatResponse, so a
     * change to that class affects both conversations.
     */
    @Headers("Content-Type: application/json")
    @POST("get_messages")
    fun getChat(@Body cr: ChatRequest): Call<ChatResponse>

    @Headers("Content-Type: application/json")
    @POST("get_teacher_messages")
    fun getTeacherChat(@Body cr: ChatTeacherRequest): Call<ChatResponse>

    /**
     * getChatList and getFilteredChatList both yield ChatListResponse. The filtered one takes
     * ChatListFilterRequest, the same body getListOfStudents sends to search_student.
     */
    @Headers("Content-Type: application/json")
    @POST("get_teacher_dialogs")
    fun getChatList(@Body cr: ChatListRequest): Call<ChatListResponse>

    @Headers("Content-Type: application/json")
    @POST("send_message")
    fun sendChatMessage(@Body cmr: ChatMsgRequest): Call<ChatMsgResponse>

    /**
     * This is the only GET in the interface. Both tokens travel in the query string and there is
     * no body to send. MegaCampusApi calls the same path but parses the reply into a different
     * SSORefreshResponse class.
     */
    @GET("sso_refresh_token")
    @Headers("Content-Type: application/json")
    fun refreshSSO(
        @Query("refresh_token") refreshToken: String,
        @Query("token") token: String
    ): Call<SSORefreshResponse>

    @Headers("Content-Type: application/json")
    @POST("get_chat_settings")
    fun getChatSettings(@Body r: ChatSettingsRequest): Call<ChatSettingsResponse>

    /**
     * getDiscReassign and sendStudentSatisfied both parse into CommonResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("get_disc_reassign")
    fun getDiscReassign(@Body gdr: GetDiscReassignRequest): Call<CommonResponse>

    @Headers("Content-Type: application/json")
    @POST("change_password")
    fun changePassword(@Body r: ChangePassRequest): Call<ChangePassResponse>

    @Headers("Content-Type: application/json")
    @POST("satisfiedresult")
    fun sendStudentSatisfied(@Body ssr: StudentSatisfiedRequest): Call<CommonResponse>

    @Headers("Content-Type: application/json")
    @POST("send_error_message")
    fun sendErrorMessage(@Body req: ErrorMessageRequest): Call<HashResponse>

    @Headers("Content-Type: application/json")
    @POST("refresh")
    fun refresh(@Body refreshRequest: RefreshRequest): Call<RefreshResponse>

    /**
     * getNews and getUserDetails send the same UserRequest body to different paths.
     */
    @Headers("Content-Type: application/json")
    @POST("get_news")
    fun getNews(@Body ur: UserRequest): Call<NewsResponse>

    /**
     * Takes a prebuilt RequestBody, so the caller serializes the JSON itself. Retrofit applies the
     * declared Content-Type in place of the body's own media type.
     */
    @Headers("Content-Type: application/json")
    @POST("get_auth_alert")
    fun getAuthAlert(@Body body: RequestBody): Call<MainAlertResp>

    @Headers("Content-Type: application/json")
    @POST("search_student")
    fun getListOfStudents(@Body cr: ChatListFilterRequest): Call<ChatNewMsgResponse>

    @Headers("Content-Type: application/json")
    @POST("search_teacher_dialogs")
    fun getFilteredChatList(@Body cr: ChatListFilterRequest): Call<ChatListResponse>

    /**
     * Shares PaymentURLRequest with getPaymentFormURL, but this one is parsed into PaymentURLResp.
     */
    @Headers("Content-Type: application/json")
    @POST("get_payment_link")
    fun getPaymentURL(@Body req: PaymentURLRequest): Call<PaymentURLResp>

    @Headers("Content-Type: application/json")
    @POST("change_contact_data")
    fun changeContactData(@Body cdr: ChangeUserDetailsRequest): Call<GeneralResponse>

    @Headers("Content-Type: application/json")
    @POST("send_email_verif_code")
    fun sendEmailVerifyCode(@Body r: EmailCodeRequest): Call<EmailCodeResponse>

    @Headers("Content-Type: application/json")
    @POST("change_profile_avatar")
    fun changeAvatar(@Body r: ChangeAvatarRequest): Call<ChangeAvatarResp>

    @Headers("Content-Type: application/json")
    @POST("GET_USER_INFO")
    fun getUserDetails(@Body userRequest: UserRequest): Call<UserResponse>

    @Headers("Content-Type: application/json")
    @POST("GET_FINBALANCE")
    fun getBalanceHistory(@Body balanceRequest: BalanceRequest): Call<BalancePaymentResp>

    /**
     * Returns the raw ResponseBody unparsed, so the caller reads it and must close it to release
     * the connection.
     */
    @Headers("Content-Type: application/json")
    @POST("get_receipt")
    fun getPaymentFormURL(@Body req: PaymentURLRequest): Call<ResponseBody>
}
