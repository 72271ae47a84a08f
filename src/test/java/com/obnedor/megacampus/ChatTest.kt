/*
 * Robolectric tests that drive MainActivity against an LmsServer through the messages screens.
 * Each test logs in, opens messages from the toolbar and then acts through TestApp helpers. It
 * checks what the screen shows and which requests the server recorded in received, as pairs of
 * action name and JSON body. The server is created before and closed after every test, so server
 * data changed inside a test does not carry over.
 */
package com.obnedor.megacampus

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.idle
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.tapText
import com.obnedor.megacampus.TestApp.type
import com.obnedor.megacampus.TestApp.visibleTexts
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.presentation.activity.MainActivity
import java.io.File
import lmsserver.LmsServer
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

/** Chats from the toolbar's messages icon: a student's chat with the curator, a teacher's dialogs and a new one. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Logs in, clicks tv_exit and opens the toolbar messages item. The test then starts on
     * whichever chat screen the user's role leads to.
     */
    private fun openMessages(login: String, password: String): MainActivity {
        val activity = TestApp.launch()
        logIn(activity, login, password)
        click(activity, R.id.tv_exit)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.topbar_messages))
        idle(3)
        return activity
    }

    @Test
    fun studentReadsTheCuratorsChatAndSendsADocument() {
        val activity = openMessages("ivanov@student.example", "Ivanov#2026")
        // A student's login lands on the chat chooser; the teacher tests below land on the dialogs
        // list instead.
        assertEquals(R.id.chooseChatFragment, destination(activity))
        tapText(activity, "Кузнецова Елена Андреевна")
        assertTrue(visibleTexts(activity).containsAll(listOf("Куратор", "kuznetsova@campus.example")))
        click(activity, R.id.btn_proceed)
        idle(3)
        assertTrue(visibleTexts(activity).containsAll(listOf("Хорошо, сдам до пятницы.", "Алексей, не забудьте сдать заявление на практику.")))

        // Sending with an empty field only shows a toast; the assertion below checks that no
        // send_message request was made.
        click(activity, R.id.sendMsgButton)
        assertEquals(activity.getString(R.string.msg_chat_empty_message), ShadowToast.getTextOfLatestToast())
        assertTrue(server.received.none { it.first == "send_message" })

        // The app's FileProvider is built and registered so that URIs created for its authority
        // can be resolved when the app reads the picked file.
        val provider = activity.packageManager.resolveContentProvider(AppConfig.authority(activity), PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        // Opens the attach popup, chooses the document option and answers the started pick
        // activity with a content URI for a new file in the cache directory.
        fun attach(name: String) {
            click(activity, R.id.addAttachBtn)
            shadowOf(TestApp.app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_document).performClick()
            val pick = shadowOf(activity).nextStartedActivityForResult.intent
            val document = File(activity.cacheDir, name).apply { writeText("Прошу допустить к практике") }
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(activity, AppConfig.authority(activity), document)))
            idle()
        }
        // One file attached before leaving for the news and one after returning must both be
        // listed, so attachments survive the chat view being rebuilt.
        attach("zayavlenie.txt")
        // the chat's view is made anew on the return from the news
        activity.onOptionsItemSelected(RoboMenuItem(R.id.topbar_notifs))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        attach("spravka.txt")
        assertTrue(visibleTexts(activity).containsAll(listOf("zayavlenie.txt", "spravka.txt")))
        type(activity, R.id.message, "Заявление во вложении")
        click(activity, R.id.sendMsgButton)
        idle(3)

        // single fails unless exactly one send_message was recorded. The files object is keyed by
        // position, and "0" is the first attachment.
        val sent = server.received.single { it.first == "send_message" }.second["data"].asJsonObject
        assertEquals("curator", sent["chatType"].asString)
        assertEquals("zayavlenie.txt", sent["files"].asJsonObject["0"].asJsonObject["name"].asString)
        val shown = visibleTexts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("Заявление во вложении", "zayavlenie.txt")))
        // After the send the stored unread count for the curator chat is 0.
        assertEquals(0, TestApp.app.prefs.curatorChatUnreadCount)

        // a draft begun after the send outlives a visit to the news
        type(activity, R.id.message, "Черновик")
        activity.onOptionsItemSelected(RoboMenuItem(R.id.topbar_notifs))
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("Черновик", activity.findViewById<EditText>(R.id.message).text.toString())
    }

    @Test
    fun teacherFindsADialogAndPagesBackThroughIt() {
        val messages = server.db["chats"].asJsonArray[1].asJsonObject["messages"].asJsonArray
        // Adds 25 messages, "Вопрос 0" to "Вопрос 24", timed 10:10 to 10:34, to the second chat,
        // so its messages span more than the first page shows.
        repeat(25) { messages.add(JsonParser.parseString("""{"from": "1001", "body": "Вопрос $it", "date": "2026-12-04 10:${10 + it}:00"}""")) }
        val activity = openMessages("sidorov@campus.example", "Sidorov#2026")
        assertEquals(R.id.chatsListFragment, destination(activity))
        // a search typed and cleared before it runs leaves the dialogs shown
        type(activity, R.id.search_text, "И")
        // Clearing the field right after typing must leave the full dialog list visible, not an
        // empty or stale search result.
        type(activity, R.id.search_text, "")
        idle(3)
        assertTrue(activity.findViewById<View>(R.id.recycler_view).isShown)
        assertTrue("Иванов Алексей Петрович" in visibleTexts(activity))
        type(activity, R.id.search_text, "Иван")
        idle(3)
        // Only the last search request is checked, and it carries the full term.
        assertEquals("Иван", server.received.last { it.first == "search_teacher_dialogs" }.second["data"].asJsonObject["term"].asString)
        tapText(activity, "Иванов Алексей Петрович")
        idle(3)
        assertEquals(R.id.teacherChatFragment, destination(activity))
        assertTrue("Вопрос 24" in visibleTexts(activity))
        assertFalse("Вопрос 4" in visibleTexts(activity))

        // the user's scroll to the oldest shown message, as the list reports it to its listeners
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Reads RecyclerView's private list of scroll listeners by reflection and calls each with
        // dy -100, an upward scroll, as a user scroll would.
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners").apply { isAccessible = true }.get(list) as List<*>
        listeners.forEach { (it as RecyclerView.OnScrollListener).onScrolled(list, 0, -100) }
        idle(3)
        // The upward scroll makes the app ask for page "2", and the older messages then appear
        // beside the newest.
        assertEquals("2", server.received.last { it.first == "get_teacher_messages" }.second["data"].asJsonObject["page"].asString)
        assertTrue(visibleTexts(activity).containsAll(listOf("Вопрос 4", "Олег Викторович, когда пересдача теста?")))
    }

    @Test
    fun teacherStartsADialogWithAFoundStudent() {
        val activity = openMessages("sidorov@campus.example", "Sidorov#2026")
        click(activity, R.id.new_msg)
        type(activity, R.id.search_text, "Петрова")
        idle(3)
        tapText(activity, "Петрова Мария Игоревна")
        idle(3)
        assertEquals(R.id.teacherChatFragment, destination(activity))
        type(activity, R.id.message, "Мария, жду вас на консультации")
        click(activity, R.id.sendMsgButton)
        idle(3)
        // The new dialog is addressed to the student found by the search, s-1002.
        assertEquals("s-1002", server.received.last { it.first == "send_message" }.second["data"].asJsonObject["studentId"].asString)
        assertTrue("Мария, жду вас на консультации" in visibleTexts(activity))
    }
}
