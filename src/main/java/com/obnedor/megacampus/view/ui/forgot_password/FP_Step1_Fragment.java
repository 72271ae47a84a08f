package com.obnedor.megacampus.view.ui.forgot_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import base.BaseFragment2;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.mcApp;
import com.obnedor.megacampus.service.reqdata.EmailCodeResponse;
import com.obnedor.megacampus.view.ForgotPassActivity;

import forms.ForgotPassForm;

import databinding.FpStep1Binding;

import utils.DialogUtils;
import utils.StringUtils;

public class FP_Step1_Fragment extends BaseFragment2 {
    public FpStep1Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FpStep1Binding.inflate(inflater, container, false);
        binding.setViewModel(((ForgotPassActivity)getActivity()).viewModel);
        binding.setLifecycleOwner(((ForgotPassActivity)getActivity()));
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ForgotPassForm form = ((ForgotPassActivity)getActivity()).viewModel;
                binding.invalidateAll();
                if (!StringUtils.isValidEmail(form.email)) {
                    form.showError = true;
                    form.errorMessage = getString(R.string.error_invalid_email);
                    binding.invalidateAll();
                    return;
                }

                if(!mcApp.isNetworkAvailable()){
                    form.showError = true;
                    form.errorMessage = getString(R.string.msg_data_unavailable_offline);
                    binding.invalidateAll();
                } else {
                    StringUtils.hideKeyboard(getActivity());
                    form.isLoading = true;
                    form.showError = false;
                    binding.invalidateAll();
                    form.sendEmailCode().observe(lco, new Observer<EmailCodeResponse>() {

                        @Override
                        public void onChanged(EmailCodeResponse response) {
                            form.isLoading = false;
                            if (response == null || response.data == null) {
                                DialogUtils.showDialog(getContext(), getString(R.string.error_title), getString(R.string.error_loading), () -> finishActivity());
                                return;
                            }
                            if (response.data.result == false) {
                                form.showError = true;
                                form.errorMessage = response.data.msg;
                                binding.invalidateAll();
                                return;
                            }
                            ((ForgotPassActivity) getActivity()).getNavController().navigate(R.id.action_FP_Step1_Fragment_to_FP_Step2_Fragment);
                        }

                        private void finishActivity() {
                            getActivity().finish();
                        }
                    });
                }
            }
        });
        return binding.getRoot();
    }
}
