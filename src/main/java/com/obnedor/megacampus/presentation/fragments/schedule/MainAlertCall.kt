/*
 * Packages the main-alert request as a suspend function object; each invoke reads the view model's
 * current auth token and returns the use case's Result.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import com.obnedor.megacampus.pay.domain.models.lms.MainAlertModel
import kotlinx.coroutines.CoroutineScope

internal class MainAlertCall(
    private val model: ScheduleViewModel
) : suspend (CoroutineScope) -> Result<MainAlertModel> {
    override suspend fun invoke(scope: CoroutineScope): Result<MainAlertModel> {
        return model.lmsUseCase.getMainAlert(model.auth.token)
    }
}
