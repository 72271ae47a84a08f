/*
 * Sends the stored username and password, together with the saved token, to the login use case and
 * publishes the outcome to the view model's loginData. The loading flag is raised first, and a
 * failure posts null, so observers must treat null as a failed login.
 */
package com.obnedor.megacampus.presentation.fragments.login

import com.obnedor.megacampus.pay.domain.models.lms.params.LoginData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import kotlinx.coroutines.CoroutineScope

// ============================================================================
// login details
// ============================================================================



internal class LoginCall (
    private val viewModel: LoginViewModel,
) : suspend (CoroutineScope) -> Unit
{

    override suspend operator fun invoke(scope:CoroutineScope){
        viewModel.isLoginLoading = true
        // Missing credentials become empty strings rather than stopping the request.
        val reqData = LoginData(viewModel.username.orEmpty(),
            viewModel.password.orEmpty())
        val result = viewModel.lmsUseCase.getLoginModel(
            ParamsType(viewModel.prefs.token,
                reqData))
        result.onSuccess {loginInfo ->
                viewModel.loginData.postValue(loginInfo) // Update on Main thread

        }
        result.onFailure {
            viewModel.loginData.postValue(null)
        }

    }
}
