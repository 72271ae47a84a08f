/*
 * Shows the splash logo for 1200 ms, then moves to the screen SplashViewModel.nextDestination
 * picks and removes the splash from the back stack. The delayed call is posted on a main-thread
 * Handler in onCreateView and cancelled in onDestroyView. openNextScreen also returns early when
 * the fragment is no longer added or has no NavController.
 */
package com.obnedor.megacampus.presentation.fragments.splash;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.core.services.extras.AppConfig;
import com.obnedor.megacampus.databinding.FragmentSplashBinding;
import com.obnedor.megacampus.presentation.fragments.BaseFragment;

public class SplashFragment extends BaseFragment {
    public FragmentSplashBinding binding;
    private SplashViewModel viewModel;
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSplashBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Exposes this fragment to the layout as its fr variable.
        binding.setFr(this);
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        handler.postDelayed(this::openNextScreen, 1200);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    public Drawable getSplashLogoDrawable() {
        return ContextCompat.getDrawable(requireContext(), AppConfig.INSTANCE.getFlavorResourceID(AppConfig.RES_SPLASH_LOGO));
    }

    public final void openNextScreen() {
        NavController nc = getNavControllerOrNull();
        if (!isAdded() || nc == null) return;
        // Copies the incoming arguments, so adding the pin mode leaves this fragment's own Bundle
        // untouched.
        Bundle args = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
        int destination = viewModel.nextDestination();
        // The PIN screen is always opened in INPUT mode from here.
        if (destination == R.id.pinFrag) args.putString("lms_pin_mode", "INPUT");
        // popUpTo the splash with inclusive true removes it, so pressing back on the next screen
        // never returns to the splash.
        NavOptions options = new NavOptions.Builder()
                .setPopUpTo(R.id.splashFragment, true)
                .setEnterAnim(R.anim.fadein)
                .setExitAnim(R.anim.fadeout)
                .build();
        nc.navigate(destination, args, options);
    }
}
