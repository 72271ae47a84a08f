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
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.repository.lms.ILMSRepository
import com.obnedor.megacampus.pay.mapper.item

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class LMSRepositoryImpl @Inject constructor(private val remoteDataSource: IRemoteLMSDataSource) :
    ILMSRepository {

    override suspend fun getLoginModel(params: ParamsType<Any?>): Result<LoginModel> = runCatching {
        remoteDataSource.getLoginResponse(params.item<LoginRequest>()).item()
    }

    override fun refresh(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.refresh(params.item<RefreshRequest>()).item()
    }

    override fun getHash(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getHash(params.item<HashRequest>()).item()
    }

    override fun getSchedule(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getSchedule(params.item<SchedRequest>()).item()
    }

    override fun getUserDetails(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getUserDetails(params.item<UserRequest>()).item()
    }

    override fun getBalanceHistory(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getBalanceHistory(params.item<BalanceRequest>()).item()

    }

    override fun getStudyPlan(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getStudyPlan(params.item<StudyPlanRequest>()).item()
    }

    override fun getStudyMaterials(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getStudyMaterials(params.item<StudyMaterialsRequest>()).item()
    }

    override fun getNews(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getNews(params.item<UserRequest>()).item()
    }

    override fun getPaymentURL(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getPaymentURL(params.item<PaymentURLRequest>()).item()
    }

    override fun getPaymentFormURL(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getPaymentFormURL(params.item<PaymentURLRequest>()).item()
    }

    override fun sendErrorMessage(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.sendErrorMessage(params.item<ErrorMessageRequest>()).item()
    }

    override fun getChat(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getChat(params.item<ChatRequest>()).item()
    }

    override fun sendChatMessage(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.sendChatMessage(params.item<ChatMsgRequest>()).item()
    }

    override fun getDiscReassign(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getDiscReassign(params.item<GetDiscReassignRequest>()).item()
    }

    override fun changeContactData(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.changeContactData(params.item<ChangeUserDetailsRequest>()).item()
    }

    override fun getPhotoToken(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getPhotoToken(params.item<PhotoTokenRequest>()).item()
    }

    override fun getChatList(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getChatList(params.item<ChatListRequest>()).item()
    }

    override fun getTeacherChat(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getTeacherChat(params.item<ChatTeacherRequest>()).item()
    }

    override fun getFilteredChatList(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getFilteredChatList(params.item<ChatListFilterRequest>()).item()
    }

    override fun getListOfStudents(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getListOfStudents(params.item<ChatListFilterRequest>()).item()
    }

    override fun sendStudentSatisfied(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.sendStudentSatisfied(params.item<StudentSatisfiedRequest>()).item()
    }

    override fun getLibrary(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getLibrary(params.item<LibRequest>()).item()
    }

    override fun sendEmailVerifyCode(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.sendEmailVerifyCode(params.item<EmailCodeRequest>()).item()
    }

    override fun changePassword(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.changePassword(params.item<ChangePassRequest>()).item()
    }

    override fun refreshSSO(refreshToken: String, token:String): Result<Any?> = runCatching {
        remoteDataSource.refreshSSO(refreshToken,token).item()
    }

    override fun getChatSettings(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.getChatSettings(params.item<ChatSettingsRequest>()).item()
    }

    override fun changeAvatar(params: ParamsType<Any?>): Result<Any?> = runCatching {
        remoteDataSource.changeAvatar(params.item<ChangeAvatarRequest>()).item()
    }

    override fun getMainAlert(token: String): Result<Any?> = runCatching {
        remoteDataSource.getMainAlert(token).item()
    }

    override fun getAuthAlert(): Result<Any?> = runCatching {
        remoteDataSource.getAuthAlert("{\"data\":1}".toRequestBody("application/json".toMediaTypeOrNull())).item()
    }

}
