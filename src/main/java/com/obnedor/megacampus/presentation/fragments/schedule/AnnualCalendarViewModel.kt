/*
 * Keeps the year shown by the calendar as observable state, starting at the current year. The
 * arrow actions step that year by one, and the date to highlight is read from preferences, or
 * today if none is stored.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.lifecycle.MutableLiveData
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obnedor.megacampus.core.presentation.base.CommonViewModel
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import java.util.Calendar
import javax.inject.Inject

class AnnualCalendarViewModel @Inject constructor(
    private val prefs: PrefsProvider
) : CommonViewModel() {

    val year = MutableLiveData(Calendar.getInstance().get(Calendar.YEAR))
    /**
     * Read on first access and then kept fixed, so it gives a stable reference for the arrow
     * limits.
     */
    val currentYear by lazy { Calendar.getInstance().get(Calendar.YEAR) }
    /**
     * Read once per view model, so every month rebuilt for a new year gets the same date.
     */
    val chosenDate by lazy { prefs.lastUsedScheduleDate ?: CalendarDay.today() }

    fun increaseYear() {
        // If the value is null, it stays null.
        year.value = year.value?.inc()
    }

    fun decreaseYear() {
        year.value = year.value?.dec()
    }
}
