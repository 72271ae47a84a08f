/*
 * Checks the news list, reached from the toolbar after a login that skips the PIN. Opening the
 * list drops the unread count in prefs from 3 to 0. Tapping an item opens its detail, and the
 * overflow item shares the item's link. Toolbar items are driven by passing RoboMenuItem straight
 * to onOptionsItemSelected, not by touching views.
 */
package com.obnedor.megacampus

import android.content.Intent
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.idle
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.tapText
import com.obnedor.megacampus.TestApp.visibleTexts
import com.obnedor.megacampus.pay.database.models.NewsItem
import io.realm.Realm
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** News and announcements from the toolbar: the list, the unread badge, a news item's detail. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun newsListClearsTheBadgeAndOpensAnItemsDetail() {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        click(activity, R.id.tv_exit)
        // After login the prefs hold three unread items, matching the three titles listed below.
        assertEquals(3, TestApp.app.prefs.newsUnreadCount)

        activity.onOptionsItemSelected(RoboMenuItem(R.id.topbar_notifs))
        idle(3)
        assertEquals(R.id.newsListFragment, destination(activity))
        assertTrue(visibleTexts(activity).containsAll(listOf("Зимняя сессия", "День открытых дверей", "Оплата обучения")))
        assertEquals(0, TestApp.app.prefs.newsUnreadCount)
        // Of the three items shown, two are stored as NewsItem rows in Realm.
        assertEquals(2, Realm.getDefaultInstance().use { it.where(NewsItem::class.java).findAll().size })

        tapText(activity, "Зимняя сессия")
        assertEquals(R.id.newsDetailFragment, destination(activity))
        assertTrue(visibleTexts(activity).containsAll(listOf("Зимняя сессия", "05.12.2025")))
        activity.onOptionsItemSelected(RoboMenuItem(R.id.topbar_overflow))
        // Sharing goes through a chooser: the real send intent is in EXTRA_INTENT, and !! fails
        // the test if there is none.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://lms.campus.example/news/1", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
