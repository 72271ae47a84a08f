/*
 * Loads the timetable for the stored group between two calendar days and posts it to the view
 * model's schedule. DateUtils formats the dates, the group is read from saved login details, and
 * the request is wrapped in ParamsType with the token. A failure posts null.
 */
package com.obnedor.megacampus.presentation.fragments.login

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obnedor.megacampus.core.services.extras.DateUtils
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.SchedData
import kotlinx.coroutines.CoroutineScope

// ============================================================================
// SCHEDULE
// ============================================================================


internal class ScheduleCall (
    private val viewModel: LoginViewModel,
    private val date1: CalendarDay,
    private val date2: CalendarDay,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.isScheduleLoading = true
        val token = viewModel.prefs.token
        // The dates are formatted separately and kept in the order given, with no check that date1
        // comes before date2.
        val dateString1 = DateUtils.getFormattedDate(date1)
        val dateString2 = DateUtils.getFormattedDate(date2)
        // The group is read from preferences at call time, not passed in.
        val group = viewModel.prefs.getLoginDetails("group")
        val reqData = SchedData(group, dateString1, dateString2, "1")
        val type = ParamsType(token, reqData)
        val result = viewModel.lmsUseCase.getSchedule(type)
        result.onSuccess { scheduleData ->
                viewModel.schedule.postValue(scheduleData)
        }
        result.onFailure {
            viewModel.schedule.postValue(null)
        }
    }
}
