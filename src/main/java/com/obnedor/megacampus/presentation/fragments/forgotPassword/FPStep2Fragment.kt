/*
 * Runs the second step of a password reset, where the user types a new password twice plus an
 * emailed code. The email comes from the fragment arguments, and the layout is given the view
 * model, which holds pass1, pass2 and emailCode. Local rule failures and server failures both go
 * through setError; the isError observer then restyles both password fields. On success the email
 * and new password are handed back as a fragment result under REQUEST_KEY before leaving; a null
 * response instead leads to loginLMSFragment.
 */
package com.obnedor.megacampus.presentation.fragments.forgotPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.extensions.click
import com.obnedor.megacampus.core.extensions.drawable
import com.obnedor.megacampus.core.utils.Utils
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.databinding.FragmentFpStep2Binding
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import java.util.Locale

class FPStep2Fragment : BaseFragment() {

    /**
     * Set in onCreateView; onViewCreated wires everything inside binding?.run, so nothing is
     * hooked up while it is null.
     */
    var binding: FragmentFpStep2Binding? = null
    val vm: FPViewModel by viewModels()

    /**
     * Bundle keys for the fragment result sent on success: the new credentials sit under LOGIN_KEY
     * and PSW_KEY in a result named REQUEST_KEY.
     */
    companion object {
        const val REQUEST_KEY = "credentials"
        const val LOGIN_KEY = "login"
        const val PSW_KEY = "psw"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFpStep2Binding.inflate(inflater, container, false)
        this.binding = binding
        binding.viewModel = vm
        // Needed so LiveData bound in the layout refreshes while this fragment is alive.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // A missing "email" argument or a failed read both leave the email as the empty string.
        vm.email = try {
            arguments?.getString("email") ?: ""
        } catch (e: Exception){
            ""
        }


        binding?.run {
            btnChangePass.click {
                // Clearing focus fires the focus listeners, which reset the backgrounds first; a
                // failed check then posts isError, whose observer runs later and puts the error
                // border on top.
                pass1.clearFocus()
                pass2.clearFocus()
                if(!checkPassword()) return@click

                // The code is only checked once every password rule has passed.
                if(vm.emailCode == ""){
                    setError(getString(R.string.change_pass_must_enter_code))
                    return@click
                }

                // Cleared again as the first step of the changePassResp observer.
                vm.isLoading.postValue(true)
                vm.changePassword()
            }

            icBack.click {
                navigateBack()
            }

            cancelBtn.click {
                navigateBack()
            }


            // Gaining focus restores the normal hint colour and icon even after an error. Losing
            // focus always sets the plain background, which drops an error border too.
            pass1.setOnFocusChangeListener { view, hasFocus ->
                if(hasFocus) {
                    pass1TIL.setDefaultHintTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.text_grey))
                    pass1TIL.endIconDrawable = R.drawable.ic_psw_end_icon.drawable(requireContext())
                    view.background = R.drawable.bg_text_field_stroked.drawable(requireContext())
                }
                else {
                    view.background = R.drawable.bg_text_field.drawable(requireContext())
                }
            }

            pass2.setOnFocusChangeListener { view, hasFocus ->
                if(hasFocus) {
                    pass2TIL.setDefaultHintTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.text_grey))
                    pass2TIL.endIconDrawable = R.drawable.ic_psw_end_icon.drawable(requireContext())
                    view.background = R.drawable.bg_text_field_stroked.drawable(requireContext())
                }
                else {
                    view.background = R.drawable.bg_text_field.drawable(requireContext())
                }
            }


            vm.changePassResp.observe(lco){ response ->
                vm.isLoading.postValue(false)
                // A null response shows a generic error dialog; pressing OK goes to
                // loginLMSFragment instead of back.
                if(response == null){
                    Dialogs.showOKMessageWithAction(
                        requireContext(), getString(R.string.error_title), getString(R.string.error_loading), btnTitle =getString(R.string.btn_ok), iconRes = R.drawable.ic_alert_lms){
                            navigateSafe(R.id.loginLMSFragment)
                        }
                }
                else {
                    if(response.data?.result == true){
                        Dialogs.showOKMessageWithAction(
                            requireContext(), getString(R.string.psw_changed), "", btnTitle = getString(R.string.btn_ok), iconRes = R.drawable.ic_success
                        ) {
                            // The result is set before navigateBack, so the screen that listens
                            // for REQUEST_KEY gets the email and new password once it is shown
                            // again.
                            setFragmentResult(
                                REQUEST_KEY, bundleOf(
                                    LOGIN_KEY to vm.email,
                                    PSW_KEY to vm.pass1
                                )
                            )
                            navigateBack()
                        }
                    }
                    else {
                        // The server message is preferred, with errorMsg used when data or its msg
                        // is null.
                        setError(response.data?.msg ?: response.errorMsg)
                    }
                }
            }


            // True switches both fields to the error colour, icon and border; false puts back the
            // defaults.
            vm.isError.observe(lco){ isError ->
                pass1TIL.setDefaultHintTextColor(
                    AppCompatResources.getColorStateList(
                        requireContext(),
                        if (isError) R.color.error_label else R.color.text_grey
                    )
                )
                pass1TIL.endIconDrawable = (
                    if (isError) R.drawable.ic_psw_end_icon_error else R.drawable.ic_psw_end_icon
                ).drawable(requireContext())
                pass1.background = (if(isError) R.drawable.error_border else R.drawable.bg_text_field).drawable(requireContext())

                pass2TIL.setDefaultHintTextColor(
                    AppCompatResources.getColorStateList(
                        requireContext(),
                        if (isError) R.color.error_label else R.color.text_grey
                    )
                )
                pass2TIL.endIconDrawable = (
                    if (isError) R.drawable.ic_psw_end_icon_error else R.drawable.ic_psw_end_icon
                ).drawable(requireContext())
                pass2.background = (if(isError) R.drawable.error_border else R.drawable.bg_text_field).drawable(requireContext())
            }
        }


        // Tied to the lifecycle owner, so system back runs the same two-step pop as the back icon
        // and cancel button.
        act?.onBackPressedDispatcher?.addCallback(lco, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })
    }



    /**
     * Rules are checked in order and only the first failure is reported. Example: "abcdefg1"
     * matches, is 8 long and has a digit, but equals its lowercase form, so it fails on uppercase;
     * "ABCDEFG1a" fails on having fewer than 2 lowercase letters; "Abcdefg12" passes every rule.
     */
    private fun checkPassword(): Boolean {
        vm.errorMsg.value = ""
        vm.isPswValid = true

        if(vm.pass1 != vm.pass2){
            setError(getString(R.string.change_pass_must_be_equal))
        } else if(vm.pass1.isBlank() || vm.pass2.isBlank()){
            setError(getString(R.string.change_pass_must_not_be_empty))
        } else if(vm.pass1.length < 8){
            setError(getString(R.string.change_pass_must_be_8chars))
        } else if(!"[0-9]".toRegex().containsMatchIn(vm.pass1)){
            setError(getString(R.string.change_pass_must_contain_1_digit))
        } else if(vm.pass1 == vm.pass1.lowercase(Locale.getDefault())){
            setError(getString(R.string.change_pass_must_contain_uppercase))
        } else if(Utils.getNumberOfLowerCaseChars(vm.pass1) < 2){
            setError(getString(R.string.change_pass_must_contain_lowercase))
        } else if(!Utils.isASCII(vm.pass1)){
            setError(getString(R.string.change_pass_must_be_ascii))
        }

        // setError uses postValue, which does not change errorMsg.value right away. The value is
        // usually still the empty string set above, so the result comes from isPswValid, which
        // setError sets at once.
        return (vm.errorMsg.value?.isEmpty() ?: true) && vm.isPswValid
    }


    private fun setError(errText: String) {
        vm.isPswValid = false
        vm.errorMsg.postValue(errText)
        vm.isError.postValue(true)
    }

    private fun navigateBack() {
        // Pops this destination and everything above it, and navigateUp then leaves the
        // destination beneath it too, so the user ends up two levels back.
        navController?.popBackStack(R.id.FP_Step2_Fragment, true)
        navController?.navigateUp()
    }
}
