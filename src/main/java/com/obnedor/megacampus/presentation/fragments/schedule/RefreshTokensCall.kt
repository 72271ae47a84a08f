/*
 * Packages a token refresh as a suspend function object whose Result carries the LoginModel from
 * the use case.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.RefreshData
import kotlinx.coroutines.CoroutineScope

internal class RefreshTokensCall(
    private val model: ScheduleViewModel
) : suspend (CoroutineScope) -> Result<LoginModel> {
    override suspend fun invoke(scope: CoroutineScope): Result<LoginModel> {
        // The refresh token is read at invoke time and placed in RefreshData, while the first
        // ParamsType slot, which ScheduleCall fills with an access token, stays null.
        return model.lmsUseCase.refresh(
            ParamsType(null, RefreshData(model.auth.refreshToken))
        )
    }
}
