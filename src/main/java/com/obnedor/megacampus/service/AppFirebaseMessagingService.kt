package com.obnedor.megacampus.service

import com.obnedor.megacampus.core.services.pref.PrefsProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Receives the device's push token from Firebase Cloud Messaging and keeps it. */
@AndroidEntryPoint
class AppFirebaseMessagingService : Hilt_AppFirebaseMessagingService() {

    @Inject
    lateinit var prefs: PrefsProvider

    override fun onNewToken(token: String) {
        prefs.setTokenPush(token)
    }
}
