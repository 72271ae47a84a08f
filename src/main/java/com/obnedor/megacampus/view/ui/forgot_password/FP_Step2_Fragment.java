/*
 * Second step of a password reset: it checks the new password pair and an entered code, then
 * submits the change and goes to the next screen on success. The form is the hosting activity's
 * viewModel, and the layout binds that same object. Errors and the loading state are shown by
 * setting fields on the form and calling invalidateAll so the layout rebinds.
 */
package com.obnedor.megacampus.view.ui.forgot_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import base.BaseFragment2;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.service.reqdata.ChangePassResponse;
import com.obnedor.megacampus.view.ForgotPassActivity;

import forms.ForgotPassForm;

import databinding.FpStep2Binding;

import utils.DialogUtils;
import utils.StringUtils;

public class FP_Step2_Fragment extends BaseFragment2 {
    public FpStep2Binding binding;
    public ForgotPassForm form;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the host to be ForgotPassActivity; any other activity throws
        // ClassCastException here.
        form = ((ForgotPassActivity)getActivity()).viewModel;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FpStep2Binding.inflate(inflater, container, false);
        // Binding the same viewModel as form means the errorMessage, showPasswordError and
        // isLoading values set below are what the layout shows after invalidateAll.
        binding.setViewModel(((ForgotPassActivity)getActivity()).viewModel);
        binding.setLifecycleOwner(((ForgotPassActivity)getActivity()));
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Password rules run first, so a missing code is reported only once the password
                // pair passes.
                if (!validatePassword()) return;

                if (form.code.equals("")){
                    form.showPasswordError = true;
                    form.errorMessage = getString(R.string.change_pass_must_enter_code);
                    binding.invalidateAll();
                    return;
                }
                // The loading flag is raised and the layout rebound before the request, so the
                // pending state shows while the change runs.
                form.isLoading = true;
                binding.invalidateAll();
                form.changePassword().observe(lco, new Observer<ChangePassResponse>() {

                        @Override
                        public void onChanged(ChangePassResponse response) {
                            // The flag is cleared on every emission, before the null or result
                            // checks.
                            form.isLoading = false;
                            // A null response counts as a load failure; dismissing the dialog
                            // closes the whole activity.
                            if (response == null) {
                                DialogUtils.showDialog(getContext(),
                                        getString(R.string.error_title),
                                        getString(R.string.error_loading), () -> finishActivity());
                                return;
                            }

                            // A rejected change shows the server's msg as the password error and
                            // keeps the user on this step.
                            if (response.data.result == false) {
                                form.showPasswordError = true;
                                form.errorMessage = response.data.msg;
                                binding.invalidateAll();
                                return;
                            }
                            ((ForgotPassActivity) getActivity()).getNavController().navigate(R.id.action_FP_Step2_Fragment_to_FP_Step3_Fragment);
                        }

                        private void finishActivity() {
                            getActivity().finish();
                        }
                    });
            }
        });
        return binding.getRoot();
    }

    public final boolean validatePassword() {
        // Clearing first stops an earlier error from lingering. Only the first failing rule is
        // reported: with "abcdefg1" in both fields, the mismatch, empty, length and digit checks
        // pass. The password equals its lowercase form, so the uppercase message is set.
        form.errorMessage = "";
        if (!form.password.equals(form.confirmPassword))
            form.errorMessage = getString(R.string.change_pass_must_be_equal);
        else if (form.password.equals("") || form.confirmPassword.equals(""))
            form.errorMessage = getString(R.string.change_pass_must_not_be_empty);
        else if (form.password.length() < 8)
            form.errorMessage = getString(R.string.change_pass_must_be_8chars);
        else if (!form.password.matches(".*\\d.*"))
            form.errorMessage = getString(R.string.change_pass_must_contain_1_digit);
        else if (form.password.equals(form.password.toLowerCase()))
            form.errorMessage = getString(R.string.change_pass_must_contain_uppercase);
        else if (form.password.equals(form.password.toUpperCase()))
            form.errorMessage = getString(R.string.change_pass_must_contain_lowercase);
        else if (!StringUtils.isAscii(form.password))
            form.errorMessage = getString(R.string.change_pass_must_be_ascii);

        // Any message means failure. showPasswordError is not reset to false on success here.
        if (!form.errorMessage.equals("")) {
            form.showPasswordError = true;
            binding.invalidateAll();
            return false;
        }

        return true;
    }
}
