/*
 * Declares the remote calls as an interface with no code of its own. Every method pairs the header
 * string "Content-Type: application/json" with an endpoint name string, takes one request object
 * marked a_2, and returns b_2 typed by the reply class. Request and reply classes come from the
 * reqdata package, and several are shared between calls: UserRequest serves user details and news,
 * PaymentURLRequest serves the payment link and the receipt, and ChatListFilterRequest serves both
 * searches. A new call follows the same three-part pattern.
 */
package com.obnedor.megacampus.service.repository;

import ae.a_2;
import ae.j_2;
import ae.n_2;

import bd.d0_2;

import com.obnedor.megacampus.service.reqdata.BalancePaymentResp;
import com.obnedor.megacampus.service.reqdata.BalanceRequest;
import com.obnedor.megacampus.service.reqdata.BooleanResp;
import com.obnedor.megacampus.service.reqdata.ChangePassRequest;
import com.obnedor.megacampus.service.reqdata.ChangePassResponse;
import com.obnedor.megacampus.service.reqdata.ChangeUserDetailsRequest;
import com.obnedor.megacampus.service.reqdata.ChatListFilterRequest;
import com.obnedor.megacampus.service.reqdata.ChatListRequest;
import com.obnedor.megacampus.service.reqdata.ChatListResponse;
import com.obnedor.megacampus.service.reqdata.ChatMsgRequest;
import com.obnedor.megacampus.service.reqdata.ChatMsgResponse;
import com.obnedor.megacampus.service.reqdata.ChatNewMsgResponse;
import com.obnedor.megacampus.service.reqdata.ChatRequest;
import com.obnedor.megacampus.service.reqdata.ChatResponse;
import com.obnedor.megacampus.service.reqdata.ChatTeacherRequest;
import com.obnedor.megacampus.service.reqdata.EmailCodeRequest;
import com.obnedor.megacampus.service.reqdata.EmailCodeResponse;
import com.obnedor.megacampus.service.reqdata.ErrorMessageRequest;
import com.obnedor.megacampus.service.reqdata.GeneralResponse;
import com.obnedor.megacampus.service.reqdata.GetDiscReassignRequest;
import com.obnedor.megacampus.service.reqdata.HashRequest;
import com.obnedor.megacampus.service.reqdata.HashResponse;
import com.obnedor.megacampus.service.reqdata.LibRequest;
import com.obnedor.megacampus.service.reqdata.LibResponse;
import com.obnedor.megacampus.service.reqdata.LoginRequest;
import com.obnedor.megacampus.service.reqdata.LoginResponse;
import com.obnedor.megacampus.service.reqdata.NewsResponse;
import com.obnedor.megacampus.service.reqdata.PaymentURLRequest;
import com.obnedor.megacampus.service.reqdata.PaymentURLResp;
import com.obnedor.megacampus.service.reqdata.PhotoResponse;
import com.obnedor.megacampus.service.reqdata.PhotoTokenRequest;
import com.obnedor.megacampus.service.reqdata.SchedRequest;
import com.obnedor.megacampus.service.reqdata.ScheduleResponse;
import com.obnedor.megacampus.service.reqdata.StudentSatisfiedRequest;
import com.obnedor.megacampus.service.reqdata.StudyMaterialsRequest;
import com.obnedor.megacampus.service.reqdata.StudyMaterialsResp;
import com.obnedor.megacampus.service.reqdata.StudyPlanRequest;
import com.obnedor.megacampus.service.reqdata.StudyPlanResponse;
import com.obnedor.megacampus.service.reqdata.UserRequest;
import com.obnedor.megacampus.service.reqdata.UserResponse;

import yd.b_2;

public interface MCWebServices {

    /**
     * The endpoint string, authorization here, often differs from the Java method name, so trace a
     * call by its string.
     */
    @j_2("Content-Type: application/json")
    @n_2("authorization")
    b_2<LoginResponse> getLoginResponse(@a_2 LoginRequest loginRequest);

    @j_2("Content-Type: application/json")
    @n_2("get_schedule")
    b_2<ScheduleResponse> getSchedule(@a_2 SchedRequest schedRequest);

    @j_2("Content-Type: application/json")
    @n_2("get_lib")
    b_2<LibResponse> getLibrary(@a_2 LibRequest libRequest);

    @j_2("Content-Type: application/json")
    @n_2("get_up")
    b_2<StudyPlanResponse> getStudyPlan(@a_2 StudyPlanRequest studyPlanRequest);

    @j_2("Content-Type: application/json")
    @n_2("get_updiscipline")
    b_2<StudyMaterialsResp> getStudyMaterials(@a_2 StudyMaterialsRequest studyMaterialsRequest);

    /**
     * getChat and getTeacherChat take different request classes but return the same ChatResponse
     * type.
     */
    @j_2("Content-Type: application/json")
    @n_2("get_messages")
    b_2<ChatResponse> getChat(@a_2 ChatRequest chat);

    @j_2("Content-Type: application/json")
    @n_2("get_teacher_messages")
    b_2<ChatResponse> getTeacherChat(@a_2 ChatTeacherRequest chatTeacherRequest);

    @j_2("Content-Type: application/json")
    @n_2("get_photo_ident_token")
    b_2<PhotoResponse> getPhotoToken(@a_2 PhotoTokenRequest photoTokenRequest);

    /**
     * The outcome flag sits in the reply's nested data.result.
     */
    @j_2("Content-Type: application/json")
    @n_2("satisfiedresult")
    b_2<BooleanResp> sendStudentSatisfied(@a_2 StudentSatisfiedRequest studentSatisfiedRequest);

    @j_2("Content-Type: application/json")
    @n_2("get_payment_link")
    b_2<PaymentURLResp> getPaymentURL(@a_2 PaymentURLRequest paymentURLRequest);

    /**
     * Takes the same PaymentURLRequest as getPaymentURL, but the reply is typed as the bare d0_2
     * instead of a reqdata class.
     */
    @j_2("Content-Type: application/json")
    @n_2("get_receipt")
    b_2<d0_2> getPaymentFormURL(@a_2 PaymentURLRequest paymentURLRequest);

    @j_2("Content-Type: application/json")
    @n_2("GET_HASH")
    b_2<HashResponse> getHash(@a_2 HashRequest hashRequest);

    /**
     * Uses the same endpoint string, request type and reply type as getHash, so the Java name is
     * the only difference between the two.
     */
    @j_2("Content-Type: application/json")
    @n_2("GET_HASH")
    b_2<HashResponse> getScheduleHash(@a_2 HashRequest hashRequest);

    /**
     * The reply nests BalancePaymentRespData under data, and that holds the list of BalancePayment
     * entries.
     */
    @j_2("Content-Type: application/json")
    @n_2("GET_FINBALANCE")
    b_2<BalancePaymentResp> getBalanceHistory(@a_2 BalanceRequest balanceRequest);

    @j_2("Content-Type: application/json")
    @n_2("GET_USER_INFO")
    b_2<UserResponse> getUserDetails(@a_2 UserRequest getUserRequest);

    /**
     * Reuses the UserRequest type from getUserDetails.
     */
    @j_2("Content-Type: application/json")
    @n_2("get_news")
    b_2<NewsResponse> getNews(@a_2 UserRequest newsRequest);

    /**
     * ChatMsgRequest wraps a token and a ChatMsgRequestData whose files map is optional.
     */
    @j_2("Content-Type: application/json")
    @n_2("send_message")
    b_2<ChatMsgResponse> sendChatMessage(@a_2 ChatMsgRequest request);

    /**
     * Shares ChatListFilterRequest with getFilteredChatList, but returns ChatNewMsgResponse
     * entries instead of ChatListResponse entries.
     */
    @j_2("Content-Type: application/json")
    @n_2("search_student")
    b_2<ChatNewMsgResponse> getListOfStudents(@a_2 ChatListFilterRequest request);

    /**
     * The page value travels inside ChatListRequest as a string.
     */
    @j_2("Content-Type: application/json")
    @n_2("get_teacher_dialogs")
    b_2<ChatListResponse> getChatList(@a_2 ChatListRequest request);

    @j_2("Content-Type: application/json")
    @n_2("search_teacher_dialogs")
    b_2<ChatListResponse> getFilteredChatList(@a_2 ChatListFilterRequest request);

    /**
     * This name and change_password keep the endpoint strings' underscore spelling instead of
     * camel case.
     */
    @j_2("Content-Type: application/json")
    @n_2("send_email_verif_code")
    b_2<EmailCodeResponse> send_email_verif_code(@a_2 EmailCodeRequest request);

    /**
     * ChangePassResponse also has isError and errorMsg fields that carry no key string.
     */
    @j_2("Content-Type: application/json")
    @n_2("change_password")
    b_2<ChangePassResponse> change_password(@a_2 ChangePassRequest request);

    /**
     * ChangeUserDetailsRequest sets only one of email or phone per request.
     */
    @j_2("Content-Type: application/json")
    @n_2("change_contact_data")
    b_2<GeneralResponse> changeContactData(@a_2 ChangeUserDetailsRequest request);

    /**
     * The reply reuses HashResponse, the same type the hash calls return.
     */
    @j_2("Content-Type: application/json")
    @n_2("send_error_message")
    b_2<HashResponse> sendErrorMessage(@a_2 ErrorMessageRequest request);

    /**
     * y9.n_2 is written with its package because the imported ae.n_2 annotation already takes the
     * simple name n_2.
     */
    @j_2("Content-Type: application/json")
    @n_2("get_disc_reassign")
    b_2<y9.n_2> getDiscReassign(@a_2 GetDiscReassignRequest request);
}
