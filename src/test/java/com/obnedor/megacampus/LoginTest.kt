/*
 * Covers the login screen from a fresh launch against an LmsServer created per test: a normal
 * student login, a user with no groups, a wrong password, an empty form, the demo entry and the
 * offline entry. The tests check the screen the app lands on, the order and payloads of the calls
 * in server.received, the values saved in prefs and the schedule cached in Realm. The offline test
 * uses two launches in a row, so the session and the cache from the first launch are still there
 * for the second.
 */
package com.obnedor.megacampus

import android.view.View
import com.google.gson.JsonParser
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.visibleTexts
import com.obnedor.megacampus.pay.database.realm.RealmScheduleItem
import io.realm.Realm
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The login screen's jobs from the app's start, against the LMS stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun studentLogsInWithTheirDataAndIsOfferedAPin() {
        val activity = TestApp.launch()
        logIn(activity, "petrova@student.example", "Petrova#2026")
        assertEquals(R.id.pinFrag, destination(activity))
        // dropWhile removes any calls made before authorization, such as those at launch. The list
        // then fixes the exact order of the calls from login onward.
        assertEquals(listOf("authorization", "GET_USER_INFO", "GET_HASH", "GET_SCHEDULE", "get_up", "get_news"),
            server.received.map { it.first }.dropWhile { it != "authorization" })
        // The schedule is requested for the current group's id, and the student id of that group
        // is saved in prefs.
        assertEquals("g-ju-22", server.received.first { it.first == "GET_SCHEDULE" }.second.getAsJsonObject("data").get("groupId").asString)
        assertEquals("s-1002", TestApp.app.prefs.getUserGroupProperty("studentId"))
        // tv_exit skips setting up a PIN and opens the schedule tab.
        click(activity, R.id.tv_exit)
        assertEquals(R.id.schedFrag, destination(activity))
        // Realm holds only the disciplines of the current group's schedule, so a discipline from
        // another group's schedule must be absent.
        val cached = Realm.getDefaultInstance().use { realm -> realm.where(RealmScheduleItem::class.java).findAll().map { it.disciplineName } }
        assertTrue("Теория государства и права" in cached)
        assertFalse("Микроэкономика" in cached)
    }

    @Test
    fun userWithoutAGroupIsLetIn() {
        // A user with an empty groups array is added to the server's data before launch, so the
        // login must not depend on the user having a group.
        server.db["users"].asJsonArray.add(JsonParser.parseString(
            """{"login": "orlov@campus.example", "password": "Orlov#2026", "email": "orlov@campus.example", "phone": "", "personId": "3001",
               "isTeacher": 0, "lastName": "Орлов", "firstName": "Павел", "secondName": "", "birthday": "2006-04-01", "groups": []}"""))
        val activity = TestApp.launch()
        logIn(activity, "orlov@campus.example", "Orlov#2026")
        assertEquals(R.id.pinFrag, destination(activity))
    }

    @Test
    fun wrongPasswordMarksTheFieldsAndEmptyLoginIsRefused() {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "wrong")
        assertEquals(R.id.loginLMSFragment, destination(activity))
        // The shadow reports which drawable resource the background came from; error_border is the
        // marked state.
        assertEquals(R.drawable.error_border, shadowOf(activity.findViewById<View>(R.id.edit_login).background).createdFromResId)

        // Cleared so that the next check sees only what the empty login sends.
        server.received.clear()
        logIn(activity, "", "")
        assertTrue(server.received.none { it.first == "authorization" })
        assertTrue(activity.getString(R.string.error_login_message) in visibleTexts(activity))
    }

    @Test
    fun demoLogsInStraightToTheSchedule() {
        val activity = TestApp.launch()
        click(activity, R.id.btn_demo)
        TestApp.idle(4)
        assertEquals(R.id.schedFrag, destination(activity))
        // The demo entry authorizes on the server with the username "demo" and skips the PIN
        // screen.
        assertEquals("demo", server.received.first { it.first == "authorization" }.second.getAsJsonObject("data").get("username").asString)
    }

    @Test
    fun offlineEntryWhenTheSessionExpiredButTheScheduleIsCached() {
        // On the first launch nothing is cached yet, so the offline button must be hidden.
        val first = TestApp.launch()
        assertFalse(first.findViewById<View>(R.id.btn_offline).isShown)
        // a session that ran out a month ago
        server.clockShiftMillis = -40L * 24 * 60 * 60 * 1000
        click(first, R.id.btn_demo)
        TestApp.idle(4)
        assertEquals(R.id.schedFrag, destination(first))

        // The second launch finds the session expired and stays on login. Because the first launch
        // cached the schedule, the offline button is offered, and it opens the schedule in offline
        // mode.
        val next = TestApp.launch()
        assertEquals(R.id.loginLMSFragment, destination(next))
        click(next, R.id.btn_offline)
        assertEquals(R.id.schedFrag, destination(next))
        assertTrue(TestApp.app.prefs.isInOfflineMode())
    }
}
