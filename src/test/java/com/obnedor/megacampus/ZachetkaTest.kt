package com.obnedor.megacampus

import android.widget.TextView
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.visibleTexts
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

/** The grade book tab: the student's marks from the cache, their record-book details, a refresh the LMS announced. */
@RunWith(RobolectricTestRunner::class)
class ZachetkaTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun gradeBookShowsTheStudentsMarksAndARecordsDetails() {
        val activity = TestApp.launch()
        logIn(activity, "petrova@student.example", "Petrova#2026")
        click(activity, R.id.tv_exit)
        click(activity, R.id.zachetkaFrag)
        val shown = visibleTexts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Семестр 1", "Гражданское право", "Экзамен", "4")))
        // The absent name confirms that only rows from this student's grade book are listed.
        assertFalse("Эконометрика" in shown)

        // menuIcon opens a PopupWindow, and Robolectric's latestPopupWindow exposes its content
        // view so the record's statement, mark text and status can be read.
        activity.findViewById<android.view.View>(R.id.menuIcon).performClick()
        val popup = shadowOf(TestApp.app).latestPopupWindow.contentView
        assertEquals("В-512", popup.findViewById<TextView>(R.id.statementValue).text.toString())
        assertEquals("Хорошо", popup.findViewById<TextView>(R.id.tv3).text.toString())
        assertEquals(activity.getString(R.string.closed), popup.findViewById<TextView>(R.id.statusValue).text.toString())
    }

    @Test
    fun aGradeBookWithoutSemestersSaysSo() {
        val activity = TestApp.launch()
        click(activity, R.id.btn_demo)
        TestApp.idle(4)
        click(activity, R.id.zachetkaFrag)
        assertTrue(activity.getString(R.string.no_zachetka_data) in visibleTexts(activity))
        assertFalse(activity.findViewById<android.view.View>(R.id.loading).isShown)
    }

    @Test
    fun announcedUpdateReloadsTheGradeBookOnce() {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        click(activity, R.id.tv_exit)
        val version = server.db.getAsJsonObject("students").getAsJsonObject("s-1001").getAsJsonArray("plan")[1].asJsonObject
            .getAsJsonArray("upDisciplines")[1].asJsonObject.getAsJsonArray("assignedVersions")[0].asJsonObject
        version.addProperty("mark", "Зачтено")
        version.addProperty("result", "Зачтено")
        version.addProperty("completed", "1")
        click(activity, R.id.zachetkaFrag)
        // Without the flag this visit does not show the edited mark, so the tab did not pick up
        // the server change.
        assertFalse("Зачтено" in visibleTexts(activity))

        // The flag is set and another tab is visited first. The count is taken just before
        // returning to the grade book, so the difference below counts only that visit's requests.
        TestApp.app.prefs.setFlagRefreshInfo(true)
        click(activity, R.id.schedFrag)
        val loads = server.received.count { it.first == "get_up" }
        click(activity, R.id.zachetkaFrag)
        // Exactly one extra get_up is expected, the flag must be cleared afterwards, and the
        // edited mark must now be shown.
        assertEquals(loads + 1, server.received.count { it.first == "get_up" })
        assertTrue(visibleTexts(activity).toString(), "Зачтено" in visibleTexts(activity))
        assertFalse(TestApp.app.prefs.getFlagRefreshInfo())
    }
}
