package com.obnedor.megacampus.service

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.RemoteMessage
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.api.AppConstants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** Receives the device's push token from Firebase Cloud Messaging and keeps it; reports the pushes it delivers. */
@AndroidEntryPoint
class AppFirebaseMessagingService : Hilt_AppFirebaseMessagingService() {

    @Inject
    lateinit var prefs: PrefsProvider

    override fun onNewToken(token: String) {
        prefs.setTokenPush(token)
    }

    /** A push with a sending id is reported as shown, by [StatusNotificationWorker]. */
    override fun onMessageReceived(message: RemoteMessage) {
        val sendingId = message.data[AppConstants.Args.SENDING_ID] ?: return
        WorkManager.getInstance(this).enqueue(
            OneTimeWorkRequestBuilder<StatusNotificationWorker>()
                .setInputData(workDataOf(AppConstants.Args.SENDING_ID to sendingId))
                .build()
        )
    }
}
