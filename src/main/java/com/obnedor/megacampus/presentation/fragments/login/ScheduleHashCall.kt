/*
 * Requests a hash for a schedule query from the use case and posts it to the view model's
 * scheduleHash. Every nullable input (the token, both dates and the group id) falls back to an
 * empty string, so the request is still sent when values are missing. Both outcomes clear the
 * loading flag after posting, and null is posted on failure.
 */
package com.obnedor.megacampus.presentation.fragments.login

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obnedor.megacampus.core.services.extras.DateUtils
import com.obnedor.megacampus.pay.domain.models.lms.params.HashData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import kotlinx.coroutines.CoroutineScope

// ============================================================================
// SCHEDULE HASH
// ============================================================================


internal class ScheduleHashCall (
    private val viewModel: LoginViewModel,
    private val token: String?,
    private val date1: CalendarDay?,
    private val date2: CalendarDay?,
    private val groupId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.isScheduleHashLoading = true
        val t = token?: ""
        val dateString1 = date1?.let { DateUtils.getFormattedDate(it) } ?: ""
        val dateString2 = date2?.let { DateUtils.getFormattedDate(it) } ?: ""
        val group = groupId ?: ""
        // The action name comes first, followed by the two formatted dates and then the group, in
        // the order they are passed to HashData.
        val reqData = HashData("get_schedule", dateString1, dateString2, group)

        val type = ParamsType(t, reqData)
        val result = viewModel.lmsUseCase.getHash(type)
        result.onSuccess {
                viewModel.scheduleHash.postValue(it)
                viewModel.isScheduleHashLoading = false
        }
        result.onFailure {
            viewModel.scheduleHash.postValue(null)
            viewModel.isScheduleHashLoading = false
        }
    }
}
