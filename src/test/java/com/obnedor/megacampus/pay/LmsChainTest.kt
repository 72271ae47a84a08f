package com.obnedor.megacampus.pay

import com.obnedor.megacampus.TestApp
import com.obnedor.megacampus.core.services.extras.CryptoHandler
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.params.BalanceData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChangeAvatarData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChangePassData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChangeUserDetailsData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatListData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatListFilterData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatMsgData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatSettingsData
import com.obnedor.megacampus.pay.domain.models.lms.params.ChatTeacherData
import com.obnedor.megacampus.pay.domain.models.lms.params.EmailCodeData
import com.obnedor.megacampus.pay.domain.models.lms.params.ErrorMessageData
import com.obnedor.megacampus.pay.domain.models.lms.params.GetDiscReassignData
import com.obnedor.megacampus.pay.domain.models.lms.params.HashData
import com.obnedor.megacampus.pay.domain.models.lms.params.LibData
import com.obnedor.megacampus.pay.domain.models.lms.params.LoginData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.PaymentURLData
import com.obnedor.megacampus.pay.domain.models.lms.params.PhotoTokenData
import com.obnedor.megacampus.pay.domain.models.lms.params.RefreshData
import com.obnedor.megacampus.pay.domain.models.lms.params.SchedData
import com.obnedor.megacampus.pay.domain.models.lms.params.StudentSatisfiedData
import com.obnedor.megacampus.pay.domain.models.lms.params.StudyMaterialsData
import com.obnedor.megacampus.pay.domain.models.lms.params.StudyPlanReqData
import com.obnedor.megacampus.pay.domain.models.lms.params.UserData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import com.obnedor.megacampus.pay.error.ApiExceptions
import kotlinx.coroutines.runBlocking
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The LMS calls through the app's own chain as its DI modules build it, against the LMS stand-in. */
@RunWith(RobolectricTestRunner::class)
class LmsChainTest {

    private lateinit var server: LmsServer
    private lateinit var lms: LMSUseCase

    @Before
    fun setUp() {
        server = TestApp.server()
        lms = TestApp.lmsUseCase()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Login is a suspend call, so it runs under runBlocking. Bad credentials still come back as a
     * success whose error_code carries the outcome, so getOrThrow here throws only when the call
     * itself failed.
     */
    private fun login(user: String, password: String): LoginModel =
        runBlocking { lms.getLoginModel(ParamsType(null, LoginData(user, password))) }.getOrThrow()

    /**
     * Reads the HTTP-like status from a failed Result; a success or any other exception type makes
     * the cast throw, which fails the test.
     */
    private fun status(result: Result<*>) = (result.exceptionOrNull() as ApiExceptions.TechnicalError).code

    @Test
    fun loginRefreshAndTokenExpiry() {
        assertEquals(3, login("ivanov@student.example", "wrong").error_code)
        assertEquals(1, login("ivanov@student.example", "").error_code)
        val session = login("ivanov@student.example", "Ivanov#2026")
        assertEquals(0, session.error_code)
        assertEquals("s-1001", session.data!!.groupinfo!![0].studentId)
        assertEquals("Иванов", session.data!!.lastName)
        val details = ParamsType(session.token, UserData("s-1001", ""))
        assertEquals("ЭК-21", lms.getUserDetails(details).getOrThrow().data!!.groupName)
        // A valid token asking for another student's details is refused with 403.
        assertEquals(403, status(lms.getUserDetails(ParamsType(session.token, UserData("s-1002", "")))))

        server.clockShiftMillis = 2 * 60 * 60 * 1000L
        assertEquals(401, status(lms.getUserDetails(details)))
        // Refresh sends no access token, only the refresh token inside its data, and returns a new
        // token along with the person's data.
        val renewed = lms.refresh(ParamsType(null, RefreshData(session.refreshToken!!))).getOrThrow()
        assertNotEquals(session.token, renewed.token)
        assertEquals("1001", renewed.data!!.personId)
        assertTrue(lms.getUserDetails(ParamsType(renewed.token, UserData("s-1001", ""))).isSuccess)
        // the refresh token was rotated
        assertEquals(401, status(lms.refresh(ParamsType(null, RefreshData(session.refreshToken!!)))))
    }

    @Test
    fun scheduleAndHashFollowTheRequestedRange() {
        val token = login("ivanov@student.example", "Ivanov#2026").token
        val week = lms.getSchedule(ParamsType(token, SchedData("g-ek-21", "2026-12-07", "2026-12-13"))).getOrThrow()
        assertEquals(listOf("2026-12-07", "2026-12-09", "2026-12-11"), week.data!!.schedule.map { it[0].date })
        assertEquals("Микроэкономика", week.data!!.schedule[0][0].disciplineName)
        assertEquals("2026-12-10 18:00:00", week.data!!.webinars!!.recordset.single().date)
        val hash = lms.getHash(ParamsType(token, HashData("get_schedule", "2026-12-07", "2026-12-13", "g-ek-21"))).getOrThrow()
        assertEquals(week.hash, hash.data!!.hash)
        assertEquals(5, hash.data!!.count)

        // Narrowing the range to one day leaves only that day's lesson and changes the hash, so
        // the hash follows the requested range.
        val day = lms.getSchedule(ParamsType(token, SchedData("g-ek-21", "2026-12-09", "2026-12-09"))).getOrThrow()
        assertEquals(listOf("Бухгалтерский учёт"), day.data!!.schedule.flatten().map { it.disciplineName })
        assertNotEquals(week.hash, day.hash)

        val other = login("petrova@student.example", "Petrova#2026").token
        val law = lms.getSchedule(ParamsType(other, SchedData("g-ju-22", "2026-12-07", "2026-12-13"))).getOrThrow()
        assertEquals(listOf("Гражданское право", "Теория государства и права"), law.data!!.schedule.flatten().map { it.disciplineName })
        // A student requesting another group's schedule gets 403.
        assertEquals(403, status(lms.getSchedule(ParamsType(other, SchedData("g-ek-21", "2026-12-07", "2026-12-13")))))
    }

    @Test
    fun messageSentIsReadBackByStudentAndCurator() {
        val token = login("ivanov@student.example", "Ivanov#2026").token
        val sent = lms.sendChatMessage(ParamsType(token, ChatMsgData("s-1001", "Справка готова?",
            mapOf("0" to ChatMsgData.ChatFile("scan.pdf", "pdf", "JVBERi0=")), "curator"))).getOrThrow()
        assertEquals("success", sent.data!!.status)
        val chat = lms.getChat(ParamsType(token, ChatData("s-1001", "1", "DESC", "", "curator"))).getOrThrow()
        assertEquals("Справка готова?", chat.data!!.messages[0].body)
        assertEquals("scan.pdf", chat.data!!.messages[0].files[0].fileName)
        assertEquals("3", chat.data!!.total)

        // The curator account then sees that dialog at the top of its list, filters dialogs by the
        // other student's surname, and replies.
        val curator = login("kuznetsova@campus.example", "Kuznetsova#2026").token
        val dialogs = lms.getChatList(ParamsType(curator, ChatListData("1"))).getOrThrow().data!!
        assertEquals("Иванов Алексей Петрович", dialogs[0].fullName)
        assertEquals("Справка готова?", dialogs[0].body)
        assertEquals(listOf("s-1002"), lms.getFilteredChatList(ParamsType(curator, ChatListFilterData("Петрова"))).getOrThrow().data!!.map { it.interlocutor })
        lms.sendChatMessage(ParamsType(curator, ChatMsgData("s-1001", "Да, заберите в деканате", emptyMap(), "curator"))).getOrThrow()
        val teacherView = lms.getTeacherChat(ParamsType(curator, ChatTeacherData("s-1001", "1", "curator"))).getOrThrow()
        // The teacher view lists the newest message first: the reply and then the question.
        assertEquals(listOf("Да, заберите в деканате", "Справка готова?"), teacherView.data!!.messages.take(2).map { it.body })

        val settings = lms.getChatSettings(ParamsType(token, ChatSettingsData("s-1001"))).getOrThrow().data!!
        // The student's settings count one unread curator message after the reply.
        assertEquals(1, settings.first { it.chatType == "curator" }.unread)
    }

    @Test
    fun passwordChangesOnlyWithTheEmailedCode() {
        assertFalse(lms.sendEmailVerifyCode(ParamsType(null, EmailCodeData("nobody@x.example"))).getOrThrow().data!!.result)
        assertTrue(lms.sendEmailVerifyCode(ParamsType(null, EmailCodeData("petrova@student.example"))).getOrThrow().data!!.result)
        val code = server.outbox.getValue("petrova@student.example").substringAfterLast(" ")

        // A wrong code leaves the password unchanged. The right code changes it, so afterwards the
        // old password fails with 3 and the new one logs in with 0.
        assertFalse(lms.changePassword(ParamsType(null, ChangePassData("petrova@student.example", "000000", "Newpass1"))).getOrThrow().data!!.result)
        val changed = lms.changePassword(ParamsType(null, ChangePassData("petrova@student.example", code, "Newpass1"))).getOrThrow()
        assertTrue(changed.data!!.result)
        assertEquals("petrova@student.example", changed.data!!.login)
        assertEquals(3, login("petrova@student.example", "Petrova#2026").error_code)
        assertEquals(0, login("petrova@student.example", "Newpass1").error_code)
    }

    @Test
    fun studentDataComesFromTheirOwnRecord() {
        val session = login("ivanov@student.example", "Ivanov#2026")
        val t = session.token
        assertEquals(35000, lms.getUserDetails(ParamsType(t, UserData("s-1001", ""))).getOrThrow().data!!.balance.total.debt)
        val plan = lms.getStudyPlan(ParamsType(t, StudyPlanReqData("s-1001"))).getOrThrow()
        assertEquals("91", plan.semesters[0].disciplines[0].markSto)
        val materials = lms.getStudyMaterials(ParamsType(t, StudyMaterialsData("s-1001", "d-21", "p-7", "1"))).getOrThrow().data!!
        assertEquals("Тест по теме 1", materials.events[0].name)
        assertEquals(2, materials.materialGroups[0].materials.size)
        // The first retake request for a version is accepted with code 200, and repeating it for
        // the same version returns 409.
        assertEquals("200", lms.getDiscReassign(ParamsType(t, GetDiscReassignData("s-1001", "gdv-21"))).getOrThrow().code)
        assertEquals("409", lms.getDiscReassign(ParamsType(t, GetDiscReassignData("s-1001", "gdv-21"))).getOrThrow().code)
        assertFalse(lms.sendStudentSatisfied(ParamsType(t, StudentSatisfiedData("s-1001", "1", "gdv-21"))).getOrThrow().isError)
        assertEquals(1, lms.getStudyMaterials(ParamsType(t, StudyMaterialsData("s-1001", "d-21", "p-7", "1"))).getOrThrow().data!!.events[0].satisfiedresult)

        assertEquals(2, lms.getLibrary(ParamsType(t, LibData("s-1001", ""))).getOrThrow().data.size)
        val balance = lms.getBalanceHistory(ParamsType(t, BalanceData("s-1001"))).getOrThrow().data!!
        // The first finance row pairs a cost of 95000 with 60000 paid; 95000 − 60000 = 35000
        // matches the debt read above.
        assertEquals(95000 to 60000, balance.finances[0].cost to balance.finances[0].paid)
        // With an empty sum, the payment link ends with the student id, sum=35000 (the debt) and
        // the payment type.
        assertTrue(lms.getPaymentURL(ParamsType(t, PaymentURLData("", "Семестр", "g-ek-21"))).getOrThrow().data!!.link.endsWith("s-1001?sum=35000&type=Семестр"))
        // The form URL call reports the requested sum inside errorMsg.
        assertTrue(lms.getPaymentFormURL(ParamsType(t, PaymentURLData("1000", "Семестр", "g-ek-21"))).getOrThrow().errorMsg.contains("Сумма: 1000 руб."))

        val news = lms.getNews(ParamsType(t, UserData("s-1001", ""))).getOrThrow().data!!
        assertEquals("Зимняя сессия", news.news[0].title)
        assertEquals("Реквизиты.pdf", news.announces[0].files[0].name)
        assertEquals("Добро пожаловать", lms.getAuthAlert().getOrThrow().data!!.title)
        // getMainAlert takes the bare token instead of a ParamsType, hence the non-null assertion
        // on the nullable token.
        assertFalse(lms.getMainAlert(t!!).getOrThrow().data!!.isActive)
        assertTrue(lms.getPhotoToken(ParamsType(t, PhotoTokenData("s-1001", "uav-1", "aGk="))).getOrThrow().data!!.token.isNotEmpty())
        // SSO refresh rotates the token: the refresh token it returns differs from the one in the
        // login data.
        val sso = lms.refreshSSO(session.data!!.sso!!.refreshTokenSSO!!, t).getOrThrow().data!!
        assertNotEquals(session.data!!.sso!!.refreshTokenSSO, sso.refreshTokenSSO)

        // changeContactData reports success as the string "true", and the new email is then read
        // back through the user details.
        assertEquals("true", lms.changeContactData(ParamsType(t, ChangeUserDetailsData(email = "alex@mail.example"))).getOrThrow().data!!.result)
        assertEquals("alex@mail.example", lms.getUserDetails(ParamsType(t, UserData("s-1001", ""))).getOrThrow().data!!.email)
        // The avatar payload goes through CryptoHandler's encrypt before it is sent, and the
        // returned avatar path ends with avatars/ and the person id seen after refresh.
        val avatar = lms.changeAvatar(ParamsType(t, ChangeAvatarData("s-1001", CryptoHandler.getInstance()!!.encrypt("aGVsbG8=")!!))).getOrThrow().data!!
        assertTrue(avatar.avatar.endsWith("avatars/1001"))
        assertEquals(1, lms.sendErrorMessage(ParamsType(t, ErrorMessageData("Расписание", "Нет пары", "", "s-1001"))).getOrThrow().data!!.count)

        // A teacher account searching students by surname gets only s-1002 back.
        val teacher = login("sidorov@campus.example", "Sidorov#2026").token
        assertEquals(listOf("s-1002"), lms.getListOfStudents(ParamsType(teacher, ChatListFilterData("Петрова"))).getOrThrow().data.map { it.userId })
    }
}
