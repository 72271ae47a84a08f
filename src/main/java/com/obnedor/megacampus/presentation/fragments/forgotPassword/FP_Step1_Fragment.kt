/*
 * Collects the e-mail address for password recovery through a data-bound layout tied to
 * FPViewModel. The send button checks the address format, then connectivity, and reports a problem
 * through the view model's errorMsg and isError. If both checks pass, it sets the loading flag and
 * starts the request. The response observer clears loading and then shows an error dialog, shows
 * the server's message inline, or moves to step 2 with the e-mail in the arguments.
 */
package com.obnedor.megacampus.presentation.fragments.forgotPassword

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.hideKeyboard
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.databinding.FragmentFpStep1Binding
import com.obnedor.megacampus.presentation.fragments.BaseFragment

/** Forgot password, step 1: the e-mail the code is sent to (joined from the old view/ui/forgot_password/FP_Step1_Fragment). */
class FP_Step1_Fragment : BaseFragment() {

    var binding: FragmentFpStep1Binding? = null
    val vm: FPViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFpStep1Binding.inflate(inflater, container, false)
        this.binding = binding
        binding.viewModel = vm
        // Setting the lifecycle owner lets LiveData-bound expressions in the layout update on
        // their own.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            icBack.click { navController?.navigateUp() }
            btnSendCode.click {
                // Format is checked before connectivity, so an invalid address entered while
                // offline gets the invalid-email error.
                if (!Patterns.EMAIL_ADDRESS.matcher(vm.email).matches()) {
                    setError(getString(R.string.error_invalid_email))
                } else if (!AppConfig.isOnline) {
                    setError(getString(R.string.msg_data_unavailable_offline))
                } else {
                    root.hideKeyboard()
                    // Resets isError and sets isLoading before the request, so the flags reflect
                    // the new attempt.
                    vm.isError.value = false
                    vm.isLoading.value = true
                    vm.sendEmailVerifCode()
                }
            }
        }
        // Observing with viewLifecycleOwner removes the observer in onDestroyView, so a recreated
        // view does not register a second one.
        vm.emailVerificationCodeResp.observe(viewLifecycleOwner) { response ->
            vm.isLoading.value = false
            when {
                // A null data means the call produced no result. An empty errorMsg falls back to
                // the generic loading error text.
                response.data == null -> Dialogs.showOKMessage(
                    requireContext(), getString(R.string.error_title), response.errorMsg.ifEmpty { getString(R.string.error_loading) },
                    iconRes = R.drawable.ic_alert_lms
                )
                // A result of false shows the server's msg inline through setError rather than in
                // a dialog.
                !response.data.result -> setError(response.data.msg)
                else -> navigateSafe(R.id.action_FP_Step1_Fragment_to_FP_Step2_Fragment, bundleOf("email" to vm.email))
            }
        }
    }

    /**
     * Writes the message before raising isError, so the error appears with its text already set.
     */
    private fun setError(message: String) {
        vm.errorMsg.value = message
        vm.isError.value = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no views after they are destroyed.
        binding = null
    }
}
