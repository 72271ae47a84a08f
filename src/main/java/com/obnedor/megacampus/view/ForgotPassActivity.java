/*
 * Runs the forgotten-password screen: it inflates its layout, obtains the ForgotPassForm view
 * model, and then looks up the navigation controller that its screens use.
 */
package com.obnedor.megacampus.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.obnedor.megacampus.R;

import viewmodel.ForgotPassForm;

import navigation.NavController;
import navigation.Navigation;

import base.BaseActivity;

public class ForgotPassActivity extends BaseActivity {

    public NavController navController;

    public NavController getNavController() {
        return navController;
    }

    public ForgotPassForm viewModel;

    public final void initNavController() {
        navController = Navigation.findNavController(this, R.id.content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pass);
        // viewModelFactory is not declared in this class, so it must come from BaseActivity.
        // Scoping the provider to this activity makes it return the same ForgotPassForm instance
        // when the activity is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ForgotPassForm.class);
        // Called after setContentView so that R.id.content can be found.
        initNavController();
    }
}
