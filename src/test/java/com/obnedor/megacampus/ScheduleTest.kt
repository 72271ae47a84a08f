package com.obnedor.megacampus

import android.view.View
import android.widget.CheckedTextView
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
import java.time.temporal.TemporalAdjusters
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The schedule tab beyond today: other days by swipe, a date from the annual calendar, a practicum push's page. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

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
        var day = LocalDate.now()
        do {
            pager.currentItem += 1 // where a swipe to the left ends
            idle()
            day = day.plusDays(1)
            if (day.dayOfWeek == DayOfWeek.TUESDAY) assertEquals(listOf(activity.getString(R.string.schedule_day_off)), shownDayTexts(activity))
        } while (day.dayOfWeek != DayOfWeek.MONDAY)
        assertTrue(shownDayTexts(activity).toString(), shownDayTexts(activity).containsAll(listOf("Микроэкономика", "Высшая математика", "09:00 - 10:30")))
        assertEquals(CalendarDay.from(day.year, day.monthValue - 1, day.dayOfMonth), TestApp.app.prefs.getLastUsedScheduleDate())
    }

    @Test
    fun dayPickedInTheAnnualCalendarShowsItsLessons() {
        val activity = openSchedule()
        val wednesday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY))
        click(activity, R.id.ic_calendar_icon)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        if (wednesday.year > LocalDate.now().year) sheet.findViewById<View>(R.id.arrowRight).performClick()
        sheet.findViewById<RecyclerView>(R.id.months).scrollToPosition(wednesday.monthValue - 1) // the user scrolls to its month
        idle()
        val month = views(sheet).filterIsInstance<MaterialCalendarView>()
            .first { it.minimumDate.month == wednesday.monthValue - 1 && it.minimumDate.year == wednesday.year }
        views(month).filterIsInstance<CheckedTextView>().first { it.isEnabled && it.text.toString() == "${wednesday.dayOfMonth}" }.performClick()
        idle()
        assertTrue(shownDayTexts(activity).toString(), shownDayTexts(activity).containsAll(listOf("Бухгалтерский учёт", "12:40 - 14:10")))
    }

    @Test
    fun practicumPushOpensItsPageOverTheSchedule() {
        TestApp.app.prefs.startupActivity = "practicum"
        TestApp.app.prefs.practicumURL = server.apiUrl + "training_v2/index?eventId=e-2"
        val activity = openSchedule()
        assertEquals(R.id.testingFragment, destination(activity))
        assertEquals("", TestApp.app.prefs.startupActivity)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
