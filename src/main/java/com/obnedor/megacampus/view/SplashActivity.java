package com.obnedor.megacampus.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import base.BaseActivity;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.mcApp;

import databinding.ActivitySplashBinding;

import prefs.AppPreferences;

public class SplashActivity extends BaseActivity {
    public ActivitySplashBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        Handler handler = new Handler();
        handler.postDelayed(() -> onSplashTimeout(SplashActivity.this), 1200);
    }

    public static void onSplashTimeout(SplashActivity splashActivity) {
        splashActivity.openNextScreen();
    }

    public Drawable getSplashDrawable() {
        return getDrawable(mcApp.getImageRes(3));
    }

    public final void openNextScreen() {
        Class<?> targetClass = new AppPreferences(this).isLoggedIn() ? MainActivity.class : LoginActivity.class;
        Intent startIntent = new Intent(this, targetClass);
        startIntent.putExtra("justLoggedOut", true);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(startIntent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        finish();
    }
}
