/*
 * Robolectric tests that log a student in, open the profile tab and drive each screen reachable
 * from it against an LmsServer. Results are checked in three places: the app's prefs, the requests
 * recorded in server.received, and the texts on screen. Avatar and photo flows register the app's
 * FileProvider and feed fake results back to started activities through Robolectric shadows.
 */
package com.obnedor.megacampus

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.FileProvider
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.confirmDialog
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.idle
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.tapText
import com.obnedor.megacampus.TestApp.visibleTexts
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.pay.database.models.HashResponse
import com.obnedor.megacampus.presentation.activity.MainActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
import io.realm.Realm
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The profile tab and what opens from it: groups, avatar, personal data, problem report, library, logout. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Logs in as the same student each time, clicks tv_exit, then opens the profile tab.
     */
    private fun openProfile(): MainActivity {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        click(activity, R.id.tv_exit)
        click(activity, R.id.profFrag)
        return activity
    }

    @Test
    fun anotherGroupBecomesCurrentAndItsPlanLoads() {
        val activity = openProfile()
        // Choosing the group stores that group's studentId in prefs. The study plan then lists
        // that group's disciplines and not the first group's.
        tapText(activity, "ЮР-22")
        assertEquals("s-1004", TestApp.app.prefs.getUserGroupProperty("studentId"))
        assertTrue("Слушатель" in visibleTexts(activity))
        click(activity, R.id.studyPlanFrag)
        idle(3)
        val shown = visibleTexts(activity)
        assertTrue(shown.toString(), "Теория государства и права" in shown)
        assertFalse("Микроэкономика" in shown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app decodes the picked image with ImageDecoder
    fun pickedAvatarReachesTheServerAndShowsInTheAppBar() {
        val activity = openProfile()
        // The FileProvider is registered so the gallery result's content URI can be opened by the
        // app.
        val provider = activity.packageManager.resolveContentProvider(AppConfig.authority(activity), PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        click(activity, R.id.avatarBox)
        tapText(activity, activity.getString(R.string.lbl_choose_from_gallery))
        val gallery = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        val picked = File(activity.cacheDir, "picked.png")
        // The picked image is a 640 by 480 PNG written into the cache directory.
        picked.outputStream().use { Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(activity, AppConfig.authority(activity), picked)))
        idle()
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        // The crop activity is really created from the app's crop intent, and its own result code
        // and data are handed back, so the app receives the cropped image.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).create().get()
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle(4)

        // The server's stored copy is 1024 px wide although the picked image was 640 px.
        val stored = java.net.URL(server.apiUrl + "avatars/1001").openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(1024, stored.width)
        // the app bar shows the server's copy (1024 px), not the local crop
        val shown = activity.findViewById<ImageView>(R.id.avatar).drawable as BitmapDrawable
        assertEquals(1024, shown.bitmap.width)

        // the system builds the shown sheet again with the screen (a turn of the phone)
        click(activity, R.id.avatarBox)
        // There is no assertion after the recreate, so the test only requires that rebuilding the
        // activity with the sheet open does not throw.
        activity.recreate()
        idle()
    }

    @Test
    fun changedPhoneReachesTheServerAndShowsAfterReload() {
        val activity = openProfile()
        tapText(activity, "Личные данные")
        idle(3)
        assertTrue(visibleTexts(activity).containsAll(listOf("Алексей Петрович Иванов", "ЭК-21", "+79001112233", "Д-2021/1001")))

        tapText(activity, "+79001112233")
        val edit = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_data)
        // An invalid phone sets an error on the dialog's field, and no change_contact_data request
        // is sent.
        edit.setText("not a phone")
        confirmDialog()
        assertEquals(activity.getString(R.string.error_invalid_phone), edit.error.toString())
        assertTrue(server.received.none { it.first == "change_contact_data" })

        edit.setText("+79007778899")
        confirmDialog()
        idle(3)
        // The valid number is sent as "phone"; the new number and the success message are then on
        // screen.
        assertEquals("+79007778899", server.received.last { it.first == "change_contact_data" }.second["data"].asJsonObject["phone"].asString)
        val shown = visibleTexts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("+79007778899", activity.getString(R.string.msg_sent_success))))
    }

    @Test
    fun problemReportIsSentWithTheSystemInfoButNotWithoutAMessage() {
        val activity = openProfile()
        tapText(activity, activity.getString(R.string.txt_profile_help))
        assertEquals(R.id.reportProblemFrag, destination(activity))
        // The subject is chosen from a list sheet. Until a message is typed the send button stays
        // disabled.
        click(activity, R.id.subject)
        tapText(activity, activity.getString(R.string.choose_subject_title_1))
        assertFalse(activity.findViewById<View>(R.id.sendButton).isEnabled)

        TestApp.type(activity, R.id.message, "Не открывается расписание")
        assertTrue(activity.findViewById<View>(R.id.sendButton).isEnabled)
        click(activity, R.id.sendButton)
        idle(3)
        val sent = server.received.single { it.first == "send_error_message" }.second["data"].asJsonObject
        // The chosen subject is sent as its text, and the message is the typed text followed by a
        // system information block that includes the app version.
        assertEquals("Другое", sent["subject"].asString)
        assertTrue(sent["message"].asString, sent["message"].asString.startsWith("Не открывается расписание\n\n////// Системная информация"))
        assertTrue("Версия приложения: 2.6.48(97)" in sent["message"].asString)
        assertTrue(activity.getString(R.string.txt_profile_help_msg_sent) in visibleTexts(activity))
        // Confirming the sent dialog returns to the profile tab.
        confirmDialog()
        assertEquals(R.id.profFrag, destination(activity))
    }

    @Test
    fun libraryListsTheStudentsLinksAndOpensOne() {
        val activity = openProfile()
        tapText(activity, activity.getString(R.string.txt_profile_open_lib))
        idle(3)
        assertTrue(visibleTexts(activity).containsAll(listOf("Электронная библиотека", "Учебники и статьи")))
        tapText(activity, "Электронная библиотека")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened URL must equal the first library link stored for s-1001 on the server.
        assertEquals(server.db["students"].asJsonObject["s-1001"].asJsonObject["library"].asJsonArray[0].asJsonObject["link"].asString, opened.dataString)
    }

    @Test
    fun logoutWipesTheCacheAndReturnsToLogin() {
        val activity = openProfile()
        // Counts cached HashResponse objects in the default Realm: 1 after login, 0 after logout.
        val cachedHashes = { Realm.getDefaultInstance().use { it.where(HashResponse::class.java).findAll().size } }
        assertEquals(1, cachedHashes())
        tapText(activity, activity.getString(R.string.txt_log_out))
        idle(3)
        assertEquals(R.id.loginLMSFragment, destination(activity))
        assertFalse(TestApp.app.prefs.isUserLoggedIn())
        assertEquals(0, cachedHashes())
    }
}
