/*
 * Background work that reports one push delivery, by its sending id, through
 * RemoteAuthDataSource.sendStatusPush.
 */
package com.obnedor.megacampus.service

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.api.AppConstants
import com.obnedor.megacampus.pay.datasource.auth.RemoteAuthDataSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/** Tells the push service that the notification [AppConstants.Args.SENDING_ID] was delivered. */
@HiltWorker
class StatusNotificationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val remoteAuthDataSource: RemoteAuthDataSource
) : Worker(context, workerParams) {

    override fun doWork(): Result {
        // Without a sending id the work fails for good and is not retried.
        val sendingId = inputData.getString(AppConstants.Args.SENDING_ID) ?: return Result.failure()
        return try {
            remoteAuthDataSource.sendStatusPush(sendingId)
            Result.success()
        } catch (e: Exception) {
            Crash.recordException(e)
            // Any exception is recorded, and WorkManager is asked to run the work again later.
            Result.retry()
        }
    }
}
