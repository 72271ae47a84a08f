/*
 * Final screen of the password-recovery flow; it binds its layout to the view model held by the
 * hosting ForgotPassActivity, and both its button and the system back action close that whole
 * activity.
 */
package com.obnedor.megacampus.view.ui.forgot_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;

import base.BaseFragment2;

import com.obnedor.megacampus.view.ForgotPassActivity;

import databinding.FpStep3Binding;

public class FP_Step3_Fragment extends BaseFragment2 {
    public FpStep3Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getActivity().finish();
            }
        };
        // Tied to this fragment's lifecycle, so back presses are intercepted only while this step
        // is shown, and the callback is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FpStep3Binding.inflate(inflater, container, false);
        // The cast requires the host to be ForgotPassActivity; any other host throws
        // ClassCastException here.
        binding.setViewModel(((ForgotPassActivity)getActivity()).viewModel);
        binding.setLifecycleOwner(((ForgotPassActivity)getActivity()));
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        return binding.getRoot();
    }
}
