/*
 * Wraps the use case's auth-alert request as a suspend function value that returns the Result to
 * the caller instead of posting it anywhere.
 */
package com.obnedor.megacampus.presentation.fragments.login

import com.obnedor.megacampus.pay.domain.models.lms.MainAlertModel
import kotlinx.coroutines.CoroutineScope

// ============================================================================
// AUTH ALERT
// ============================================================================


internal class AuthAlertCall (
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Result<MainAlertModel> {
    override suspend operator fun invoke(scope: CoroutineScope): Result<MainAlertModel> {
        // Failures are not unwrapped here; the caller inspects the Result.
        return viewModel.lmsUseCase.getAuthAlert()
    }
}
