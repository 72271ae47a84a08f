/*
 * Robolectric tests of the first screen after launch, run against a local LMS server. A fresh
 * install lands on login with an app id already stored. A saved session goes to the schedule and
 * shows today's lessons.
 */
package com.obnedor.megacampus

import com.obnedor.megacampus.pay.domain.models.lms.params.LoginData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import kotlinx.coroutines.runBlocking
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start: MegaCampusApp injected by the generated component, splash, then login or the schedule. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        // Each test gets its own server, closed after it.
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun startShowsLogin() {
        val activity = TestApp.launch()
        assertEquals(R.id.loginLMSFragment, TestApp.nav(activity).currentDestination?.id)
        assertTrue(TestApp.app.prefs.appId.isNotEmpty())
    }

    @Test
    fun storedSessionLandsOnSchedule() {
        // A real login through LMSUseCase against the server yields the session, which is stored
        // just as a previous run would leave it.
        val session = runBlocking { TestApp.lmsUseCase().getLoginModel(ParamsType(null, LoginData("ivanov@student.example", "Ivanov#2026"))) }.getOrThrow()
        TestApp.app.prefs.saveLoginDetails("ivanov@student.example", session.data!!.groupinfo!![0].groupId, "Ivanov#2026")
        TestApp.app.prefs.saveLoginInfo(session)
        val activity = TestApp.launch()
        TestApp.idle()
        // the group's first lesson of today's weekday in the stand-in's data, or the day off
        val today = mapOf(1 to "Микроэкономика", 3 to "Бухгалтерский учёт", 4 to "Рынки и конкуренция", 5 to "Английский язык")
            .getOrElse(java.time.LocalDate.now().dayOfWeek.value) { activity.getString(R.string.schedule_day_off) }
        // The map's keys are ISO weekdays, with Monday as 1; on a Tuesday, key 2 is absent, so the
        // day-off text is expected instead.
        assertTrue(today in TestApp.shownDayTexts(activity))
        assertEquals(R.id.schedFrag, TestApp.nav(activity).currentDestination?.id)
    }
}
