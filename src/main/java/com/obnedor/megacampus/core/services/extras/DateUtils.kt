/*
 * Builds the schedule's date range from today and converts between calendar days, dates and
 * yyyy-MM-dd strings.
 */
package com.obnedor.megacampus.core.services.extras

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {

    private const val API_DATE = "yyyy-MM-dd"

    /** First and last day of the schedule the app loads: a month back, three months ahead. */
    val scheduleDate1: CalendarDay @JvmName("scheduleDate1") get() = getScheduleDate1()
    val scheduleDate2: CalendarDay @JvmName("scheduleDate2") get() = getScheduleDate2()

    /**
     * Recomputed from the current time on every read, so the range moves with the clock.
     */
    fun getScheduleDate1(): CalendarDay = shiftedToday(Calendar.MONTH, -1)

    fun getScheduleDate2(): CalendarDay = shiftedToday(Calendar.MONTH, 3)

    private fun shiftedToday(field: Int, amount: Int): CalendarDay =
        CalendarDay.from(Calendar.getInstance().apply { add(field, amount) })

    fun getFormattedDate(day: CalendarDay?): String =
        day?.let { SimpleDateFormat(API_DATE, Locale.ENGLISH).format(it.date) } ?: ""

    /**
     * Locale.ENGLISH keeps the digits ASCII on any device. An unparseable string throws
     * ParseException, and the parser, lenient by default, rolls a month of 13 into the next year.
     */
    fun getCalendarDayFromString(date: String): CalendarDay =
        CalendarDay.from(SimpleDateFormat(API_DATE, Locale.ENGLISH).parse(date))

    fun convertCalendarDay2Date(day: CalendarDay): Date = day.date

    fun convertDate2CalendarDay(date: Date): CalendarDay = CalendarDay.from(date)
}
