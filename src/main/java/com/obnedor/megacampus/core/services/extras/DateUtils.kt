package com.obnedor.megacampus.core.services.extras

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {

    private const val API_DATE = "yyyy-MM-dd"

    fun getFormattedDate(day: CalendarDay): String =
        SimpleDateFormat(API_DATE, Locale.ENGLISH).format(day.date)

    fun getCalendarDayFromString(date: String): CalendarDay =
        CalendarDay.from(SimpleDateFormat(API_DATE, Locale.ENGLISH).parse(date))
}
