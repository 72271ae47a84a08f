/*
 * Sets up process-wide services when the app starts: crash collection, the default Realm database,
 * OneSignal push handling, a device-derived app id and Pluto. Hilt injects prefs and
 * workerFactory, and WorkManager reads workerFactory through Configuration.Provider. A
 * notification tap writes the screen to open into prefs.startupActivity, plus a URL for practicum.
 * It then restarts MainActivity in a fresh task. Notifications shown while the app is in the
 * foreground update unread counters, toggle Messages.newChatMessageArrived or set info_update
 * flags.
 */
package com.obnedor.megacampus

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.fingerprintjs.android.fingerprint.FingerprinterFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fenvovo.pluto.Pluto
import com.onesignal.OneSignal
import com.onesignal.notifications.INotificationClickEvent
import com.onesignal.notifications.INotificationClickListener
import com.onesignal.notifications.INotificationLifecycleListener
import com.onesignal.notifications.INotificationWillDisplayEvent
import com.obnedor.megacampus.core.extensions.getIntOrNull
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.services.extras.Messages
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.Utils
import com.obnedor.megacampus.presentation.activity.MainActivity
import dagger.hilt.android.HiltAndroidApp
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

@HiltAndroidApp
class MegaCampusApp : Hilt_MegaCampusApp(), Configuration.Provider {

    /**
     * Read and written by the notification listeners and uniqueIdApp; usable only after
     * super.onCreate() has run Hilt injection.
     */
    @Inject
    lateinit var prefs: PrefsProvider

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager takes this configuration when it initializes, so workers are created through the
     * Hilt factory and can receive injected dependencies.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // Must come first, because it performs Hilt injection of prefs and workerFactory, which
        // everything below relies on.
        super.onCreate()
        val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(true)
        Realm.init(this)

        // If the stored schema no longer matches version 7, the local database file is deleted and
        // recreated instead of migrated, so cached data is lost on schema changes.
        val realmConfig = RealmConfiguration.Builder()
            .name("megacampus.realm")
            .schemaVersion(7)
            .deleteRealmIfMigrationNeeded()
            .build()

        Realm.setDefaultConfiguration(realmConfig)
        try {
            // API 33+ needs the flags overload and older releases only have the int overload; both
            // ask for meta-data so ai.metaData gets filled.
            val ai = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                )
            } else {
                @Suppress("DEPRECATION")
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            }
            // If the manifest has no meta-data, metaData is null and the next call throws; the
            // Throwable catch then skips every OneSignal listener registration.
            val bundle = ai.metaData
            val oneSignalAppId = bundle.getString("onesignal_app_id")
            // OneSignal Initialization
            OneSignal.initWithContext(this, oneSignalAppId ?: "")

            // requestPermission suspends, so it runs in a new IO scope; false means a denied user
            // is not sent to system settings.
            CoroutineScope(Dispatchers.IO).launch {
                OneSignal.Notifications.requestPermission(false)
            }

            OneSignal.Notifications.addClickListener(object : INotificationClickListener {
                override fun onClick(event: INotificationClickEvent) {
                    val data = event.notification.additionalData
                    // A notification without a payload just restarts MainActivity; NEW_TASK is
                    // required to start an activity from the application context, and CLEAR_TASK
                    // drops the existing stack.
                    if (data == null) {
                        val intent = Intent(applicationContext, MainActivity::class.java).apply {
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        applicationContext.startActivity(intent)
                        return
                    }
                    // A missing type becomes the default, and any type not listed here matches no
                    // branch, so such a tap opens nothing.
                    when (data.optString("type", "")) {
                        "chat" -> {
                            // chat ekranını ana ekrandan başlatırız
                            prefs.startupActivity = "chat"
                            // The chat type is sent twice, in prefs.startupActivity written above
                            // and as an intent extra, along with the notification body.
                            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                putExtra("chat_type", "chat")
                                putExtra("message", event.notification.body)
                            }
                            applicationContext.startActivity(intent)
                        }

                        "curatorChat" -> {
                            // chat ekranını ana ekrandan başlatırız
                            prefs.startupActivity = "curatorChat"
                            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                putExtra("chat_type", "curatorChat")
                                putExtra("message", event.notification.body)
                            }
                            applicationContext.startActivity(intent)
                        }

                        "practicum" -> {
                            // Unlike the chat branches, no extras are passed; the destination URL
                            // is stored in prefs before the launch.
                            prefs.startupActivity = "practicum"
                            prefs.practicumURL = getURL(data)
                            val intent = Intent(applicationContext, MainActivity::class.java).apply {
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                            applicationContext.startActivity(intent)
                        }
                    }


                }
            })

            OneSignal.Notifications.addForegroundLifecycleListener(object :
                INotificationLifecycleListener {
                override fun onWillDisplay(event: INotificationWillDisplayEvent) {
                    // Any failure while reading the payload is reported through Crash instead of
                    // escaping into the OneSignal callback.
                    try {
                        val notification = event.notification
                        val data = notification.additionalData

                        if (data != null) {
                            val type = data.optString("type", "")

                            if (type == "chat") {
                                // The stored counter is replaced only when a count comes back;
                                // otherwise the previous value stays.
                                val countValue = data.getIntOrNull("count")
                                if (countValue != null) {
                                    prefs.chatUnreadCount = countValue
                                }

                                // Posts the opposite of the current value, so observers see a
                                // change for each message: false → true, true → false, null →
                                // false.
                                Messages.newChatMessageArrived.postValue(Messages.newChatMessageArrived.value == false)
                            } else if (type == "curatorChat") {
                                val countValue = data.getIntOrNull("count")
                                if (countValue != null) {
                                    prefs.curatorChatUnreadCount = countValue
                                }

                                Messages.newChatMessageArrived.postValue(Messages.newChatMessageArrived.value == false)
                            }

                            // Checked separately from the chat branches, so the flag handling
                            // depends only on type being info_update.
                            if (type == "info_update") {
                                val infoType = data.optString("info_type", "")
                                if (infoType.isNotEmpty()) {
                                    // The flag key is the two strings joined; for example
                                    // info_type "schedule" gives "info_updateschedule".
                                    prefs.setFlag("info_update" + infoType, true)

                                    // Sessizce kapatmak istersen yine kapat
                                    OneSignal.Notifications.removeNotification(
                                        notification.notificationId?.toInt() ?: 0
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Crash.recordException(e)
                    }
                }

            })
        } catch (e: PackageManager.NameNotFoundException) {
            // Setup failures are only logged; onCreate goes on, so uniqueIdApp and Pluto still
            // run.
            Log.e("Error!!", e.message ?: "")
        } catch (e: Throwable) {
            Log.e("Error!!", e.toString())
        }

        uniqueIdApp()

        // Pluto Initialization
        Pluto.initialize(applicationContext)

    }

    //region uniqueIdApp
    private fun uniqueIdApp() {
        // The id is derived only while none is stored, so it is computed once and then reused.
        if (prefs.appId.isEmpty()) {
            val fingerprinter = FingerprinterFactory.getInstance(
                applicationContext, com.fingerprintjs.android.fingerprint.Configuration(4)
            )
            // The result comes back through a callback, which may fire after onCreate returns;
            // until then prefs.appId stays empty.
            fingerprinter.getDeviceId { result ->
                val requestIdHashCode = result.component1()
                try {
                    // nameUUIDFromBytes builds a name-based version-3 UUID from the device id's
                    // UTF-8 bytes, so the same device id always gives the same UUID.
                    val requestID = UUID.nameUUIDFromBytes(
                        requestIdHashCode.toByteArray(charset("utf8"))
                    )
                        .toString()
                    val uniqueId = Utils.onUUID3toUUID4(requestID)
                    prefs.appId = uniqueId
                } catch (ex: Exception) {
                    // On failure nothing is stored, so the next launch tries again.
                    ex.printStackTrace()
                }

            }
        }
    }
    //endregion

    private fun getURL(data: JSONObject?): String {
        // Each payload field falls back to empty when missing, e.g. {"eventId":"42"} gives
        // "&eventId=42" and "&subMode="; a null data object puts the text "null" in every payload
        // field.
        return "${AppConfig.apiURL}training_v2/index?" +
                "token=${prefs.token}" +
                "&groupDisciplineVersionId=${data?.optString("groupDisciplineVersionId", "")}" +
                "&eventId=${data?.optString("eventId", "")}" +
                "&learningMode=${data?.optString("learningMode", "")}" +
                "&studentId=${prefs.getUserGroupProperty("studentId")}" +
                "&userAssessmentViewId=${data?.optString("userAssessmentViewId", "")}" +
                "&subMode=${data?.optString("subMode", "")}" +
                "&groupPeriodId=${data?.optString("groupPeriodId", "")}"
    }
}
