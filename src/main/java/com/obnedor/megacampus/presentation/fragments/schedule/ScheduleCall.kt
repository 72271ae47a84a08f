/*
 * Fetches one group's schedule between date1 and date2 on the IO dispatcher and publishes the
 * outcome through the view model's mSched, using null for failure.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.SchedData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ScheduleCall(
    private val token: String,
    private val groupId: String?,
    private val date1: String,
    private val date2: String,
    private val model: ScheduleViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // A null groupId is sent as an empty string; the last SchedData value is always "1".
            val data = SchedData(groupId ?: "", date1, date2, "1")
            val args = ParamsType(token, data)
            val sched = model.lmsUseCase.getSchedule(args)

            if (sched.isSuccess){
                model.mSched.emit(sched.getOrThrow())
            }
            // A Result is either success or failure, so exactly one of the two emits runs per
            // invoke.
            if (sched.exceptionOrNull() != null) {
                model.mSched.emit(null)
            }
        }
    }
}
