package com.obnedor.megacampus.presentation.fragments.splash

import androidx.lifecycle.ViewModel
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import javax.inject.Inject

class SplashViewModel @Inject constructor(private val prefs: PrefsProvider) : ViewModel() {

    /** After the splash: the PIN screen when a PIN is set, the schedule when logged in, else the login screen. */
    fun nextDestination(): Int = when {
        prefs.isPin() -> R.id.pinFrag
        prefs.isUserLoggedIn() -> R.id.schedFrag
        else -> R.id.loginLMSFragment
    }
}
