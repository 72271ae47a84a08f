/*
 * Tests the schedule tab past today for a logged-in student with no PIN: paging day by day,
 * picking a date in the annual calendar sheet, adding a lesson to the device calendar and opening
 * a practicum page at startup. Dates are computed from LocalDate.now, so every test follows the
 * server's weekly pattern, which has lessons on Mondays and Wednesdays and a day off on Tuesdays.
 * views flattens a view tree so that cells, rows and texts can be found without ids.
 */
package com.obnedor.megacampus

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.CalendarContract
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.idle
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.shownDayTexts
import com.obnedor.megacampus.presentation.activity.MainActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The schedule tab beyond today: other days by swipe, a date from the annual calendar, a lesson put in the device calendar, a practicum push's page. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Logs in, skips the PIN and leaves the app on the schedule.
     */
    private fun openSchedule(): MainActivity {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        click(activity, R.id.tv_exit)
        return activity
    }

    @Test
    fun swipingShowsTheNextDaysLessonsOrItsDayOff() {
        val activity = openSchedule()
        assertEquals(R.id.schedFrag, destination(activity))
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        // The pager moves one day per step until it lands on a Monday, and always moves at least
        // once. If today is a Monday, the loop runs seven steps, to the next Monday. Any Tuesday
        // passed on the way must show only the day-off text.
        var day = LocalDate.now()
        do {
            pager.currentItem += 1 // where a swipe to the left ends
            idle()
            day = day.plusDays(1)
            if (day.dayOfWeek == DayOfWeek.TUESDAY) assertEquals(listOf(activity.getString(R.string.schedule_day_off)), shownDayTexts(activity))
        } while (day.dayOfWeek != DayOfWeek.MONDAY)
        assertTrue(shownDayTexts(activity).toString(), shownDayTexts(activity).containsAll(listOf("Микроэкономика", "Высшая математика", "09:00 - 10:30")))
        // CalendarDay.from is given a zero-based month here, so March (3) becomes 2. The last
        // viewed day is saved in prefs.
        assertEquals(CalendarDay.from(day.year, day.monthValue - 1, day.dayOfMonth), TestApp.app.prefs.getLastUsedScheduleDate())
    }

    @Test
    fun dayPickedInTheAnnualCalendarShowsItsLessons() {
        val activity = openSchedule()
        // The next Wednesday strictly after today: if today is a Wednesday, it is the one a week
        // later.
        val wednesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY))
        click(activity, R.id.ic_calendar_icon)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // If that Wednesday falls in the next year, arrowRight is pressed first to move to that
        // year.
        if (wednesday.year > LocalDate.now().year) sheet.findViewById<View>(R.id.arrowRight).performClick()
        sheet.findViewById<RecyclerView>(R.id.months).scrollToPosition(wednesday.monthValue - 1) // the user scrolls to its month
        idle()
        // The month view is chosen by its minimumDate, whose month is also zero-based.
        val month = views(sheet).filterIsInstance<MaterialCalendarView>()
            .first { it.minimumDate.month == wednesday.monthValue - 1 && it.minimumDate.year == wednesday.year }
        // Only an enabled cell is tapped, since a disabled cell from a neighbouring month can show
        // the same number.
        views(month).filterIsInstance<CheckedTextView>().first { it.isEnabled && it.text.toString() == "${wednesday.dayOfMonth}" }.performClick()
        idle()
        assertTrue(shownDayTexts(activity).toString(), shownDayTexts(activity).containsAll(listOf("Бухгалтерский учёт", "12:40 - 14:10")))
    }

    @Test
    fun calendarButtonAsksTheCalendarAppForTheLessonsDateAndTimes() {
        // A resolver for the insert-event intent is registered, so the app finds a calendar app to
        // hand the event to.
        val insert = Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event")
        shadowOf(TestApp.app.packageManager).addResolveInfoForIntent(insert, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.example.calendar"; name = "EditEvent" }
        })
        // Both calendar permissions are granted in advance, so no permission prompt appears.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        val activity = openSchedule()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        var day = LocalDate.now()
        while (day.dayOfWeek != DayOfWeek.MONDAY) {
            pager.currentItem += 1
            idle()
            day = day.plusDays(1)
        }
        // Finds the shown text with the discipline name and climbs its parents to the list row
        // whose parent is the RecyclerView. It is looked up again before each press because
        // expanding the row can rebind it.
        fun lessonRow() = views(activity.window.decorView).first { it.isShown && (it as? TextView)?.text?.toString() == "Микроэкономика" }
            .let { text -> generateSequence(text) { it.parent as? View }.first { it.parent is RecyclerView } }
        lessonRow().findViewById<View>(R.id.btnExpand).performClick()
        lessonRow().findViewById<View>(R.id.btnCalendar).performClick()
        idle()
        val event = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, event.action)
        val zone = ZoneId.systemDefault()
        // Nine o'clock on that Monday in the device's time zone, as epoch milliseconds, must match
        // the event's start; 10:30 must match its end.
        assertEquals(day.atTime(9, 0).atZone(zone).toInstant().toEpochMilli(), event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(day.atTime(10, 30).atZone(zone).toInstant().toEpochMilli(), event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
        // A second press on the same lesson starts no activity.
        lessonRow().findViewById<View>(R.id.btnCalendar).performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun practicumPushOpensItsPageOverTheSchedule() {
        // These prefs are set before launch as a practicum push would set them. At startup the app
        // opens that page over the schedule and clears startupActivity.
        TestApp.app.prefs.startupActivity = "practicum"
        TestApp.app.prefs.practicumURL = server.apiUrl + "training_v2/index?eventId=e-2"
        val activity = openSchedule()
        assertEquals(R.id.testingFragment, destination(activity))
        assertEquals("", TestApp.app.prefs.startupActivity)
    }

    /**
     * Returns the view followed by all its descendants, depth first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
