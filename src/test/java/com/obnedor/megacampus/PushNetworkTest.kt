/*
 * Covers what happens outside a screen's buttons: OneSignal notifications that are tapped or
 * delivered in the foreground, Firebase tokens and messages, network changes and the back press on
 * the schedule. Most tests log in and skip the PIN through loggedIn, then act on the app and read
 * the results from prefs, views or server.received. The bank-push test runs its own BaasPushServer
 * and points AppConfig.baasURL at it. The network test switches connectivity through
 * TestApp.network and lets the main looper run after each change.
 */
package com.obnedor.megacampus

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.idle
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.visibleTexts
import baaspush.BaasPushServer
import com.google.firebase.messaging.RemoteMessage
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.pay.api.AppConstants
import com.obnedor.megacampus.presentation.activity.MainActivity
import com.obnedor.megacampus.service.AppFirebaseMessagingService
import com.onesignal.OneSignal
import com.onesignal.notifications.INotification
import lmsserver.LmsServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** What runs outside a screen's buttons: push notifications, the network state, the review prompt. */
@RunWith(RobolectricTestRunner::class)
class PushNetworkTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    /**
     * A minimal INotification whose additional data is parsed from the given JSON text.
     */
    private fun notification(id: String, body: String, data: String) = object : INotification {
        override fun getNotificationId() = id
        override fun getBody() = body
        override fun getAdditionalData() = JSONObject(data)
    }

    /**
     * Logs in, skips the PIN and leaves the app on the schedule.
     */
    private fun loggedIn(): MainActivity {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        click(activity, R.id.tv_exit)
        return activity
    }

    @Test
    fun clickedChatNotificationOpensThatChat() {
        loggedIn()
        // Simulates a tap on a notification of type chat.
        OneSignal.Notifications.click(notification("7", "В четверг после вебинара.", """{"type": "chat"}"""))
        // The tap starts MainActivity through the application; the test builds that activity from
        // the recorded intent.
        val started = shadowOf(TestApp.app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        idle(3)
        assertEquals(R.id.chatFragment, destination(activity))
        assertTrue(visibleTexts(activity).containsAll(listOf("Олег Викторович, когда пересдача теста?", "В четверг после вебинара.")))
        // A notification of type chat makes the app load messages with chatType teacher.
        assertEquals("teacher", server.received.last { it.first == "get_messages" }.second["data"].asJsonObject["chatType"].asString)
    }

    @Test
    fun newPushTokenFromFirebaseIsKept() {
        // The service is created directly; onNewToken saves the token in prefs.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        service.onNewToken("fcm-token-1")
        assertEquals("fcm-token-1", TestApp.app.prefs.getTokenPush())
    }

    @Test
    fun bankPushIsReportedShownByTheWorker() {
        // a device names the app's process after its package; Robolectric leaves the name empty, and WorkManager
        // schedules only in the app's own process
        TestApp.app.applicationInfo.processName = TestApp.app.packageName
        BaasPushServer().start().use { push ->
            AppConfig.baasURL = push.url
            val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
            // A message with nothing but a sending id is enough to start the report.
            service.onMessageReceived(RemoteMessage(mapOf(AppConstants.Args.SENDING_ID to "send-77")))
            // Waits up to 50 idle rounds and stops waiting once the server has recorded a shown
            // report.
            repeat(50) { if (push.shown.isEmpty()) idle(1) }
            assertEquals(listOf("send-77"), push.shown)
        }
    }

    @Test
    fun foregroundNotificationsUpdateTheBadgeAndTheRefreshFlag() {
        val activity = loggedIn()
        // A foreground curatorChat notification with count 2 sets the unread count and the
        // messages badge.
        OneSignal.Notifications.deliver(notification("8", "Новое сообщение", """{"type": "curatorChat", "count": 2}"""))
        idle()
        assertEquals(2, TestApp.app.prefs.curatorChatUnreadCount)
        val badge = activity.findViewById<View>(R.id.topbar_messages).findViewById<TextView>(R.id.count)
        assertEquals("2", badge.text.toString())
        assertTrue(badge.isShown)

        // An info_update notification sets the refresh flag and is removed; the id "9" appears as
        // the number 9 in removed.
        OneSignal.Notifications.deliver(notification("9", "", """{"type": "info_update", "info_type": "zachetka"}"""))
        assertTrue(TestApp.app.prefs.getFlagRefreshInfo())
        assertTrue(9 in OneSignal.Notifications.removed)
    }

    @Test
    fun lostNetworkAsksToRetryOnLoginAndShowsTheOfflineBannerElsewhere() {
        val activity = TestApp.launch()
        // Losing the network on the login screen shows the error dialog, not the offline banner.
        TestApp.network(online = false)
        idle()
        assertTrue(activity.getString(R.string.error_network_title) in visibleTexts(activity))
        assertFalse(activity.findViewById<View>(R.id.tv_offline_mode).isShown)
        TestApp.confirmDialog()

        TestApp.network(online = true)
        idle()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        click(activity, R.id.tv_exit)
        // After login, losing the network shows the offline banner instead.
        TestApp.network(online = false)
        idle()
        assertTrue(activity.findViewById<View>(R.id.tv_offline_mode).isShown)
        TestApp.network(online = true)
        // When the network comes back, the banner is hidden again.
        idle(5)
        assertFalse(activity.findViewById<View>(R.id.tv_offline_mode).isShown)
    }

    @Test
    fun backOnTheScheduleOffersAReviewAtItsCountElseAsksToExit() {
        TestApp.app.prefs.countWindowAddReview = 4 // this start is the fifth
        val activity = loggedIn()
        // On the fifth launch, back on the schedule offers a review.
        activity.onBackPressed()
        assertTrue(activity.getString(R.string.prompt_review_title) in visibleTexts(activity))

        // The first activity is finished, so back is pressed on the new launch, which asks whether
        // to exit.
        val next = TestApp.launch() // the sixth start: no review then
        activity.finish()
        next.onBackPressed()
        assertTrue(next.getString(R.string.exit_comment_warning) in visibleTexts(next))
    }
}
