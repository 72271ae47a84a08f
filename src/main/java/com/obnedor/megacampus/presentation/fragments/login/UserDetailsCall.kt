/*
 * Fetches user details for the given student id, using the saved token, and posts them to the view
 * model's userData, or posts null when the request fails.
 */
package com.obnedor.megacampus.presentation.fragments.login

import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.UserData
import kotlinx.coroutines.CoroutineScope

// ============================================================================
// USER DETAILS
// ============================================================================


internal class UserDetailsCall (
    private val viewModel: LoginViewModel,
    private val studentID: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {

        viewModel.isUserDetailsLoading = true
        val result = viewModel.lmsUseCase.getUserDetails(
            ParamsType(viewModel.prefs.token,
                UserData(studentID.orEmpty(), "")
            )
        )
        result.onSuccess {
            viewModel.userData.postValue(it)// Update on Main thread

        }
        // The exception detail is dropped, so observers see only null.
        result.onFailure { exception ->
            viewModel.userData.postValue(null)

        }
    }
}
