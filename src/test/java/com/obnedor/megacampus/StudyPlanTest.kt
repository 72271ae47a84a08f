/*
 * Robolectric tests of the study plan tab against an LmsServer: the semester list, a discipline's
 * detail and material, starting a test, retakes and photo identification. Most tests log in, open
 * a discipline with openDiscipline and then read the testing screen's "url" argument through url.
 * The retake tests exercise PracticumButtonClickedListener's processEvent: one reload per granted
 * retake, then navigation based on the reloaded events.
 */
package com.obnedor.megacampus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.net.Uri
import android.webkit.WebView
import androidx.core.content.FileProvider
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.idle
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.tapText
import com.obnedor.megacampus.TestApp.visibleTexts
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.presentation.activity.MainActivity
import com.theartofdev.edmodo.cropper.CropImageActivity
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
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** The study plan tab: semesters, a discipline's detail, its material, tests, retakes and photo identification. */
@RunWith(RobolectricTestRunner::class)
class StudyPlanTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Logs in, clicks tv_exit, opens the plan tab and taps the discipline by its shown name.
     */
    private fun openDiscipline(user: String, password: String, discipline: String): MainActivity {
        val activity = TestApp.launch()
        logIn(activity, user, password)
        click(activity, R.id.tv_exit)
        click(activity, R.id.studyPlanFrag)
        tapText(activity, discipline)
        idle(3)
        return activity
    }

    /**
     * Returns the "url" argument of the current back stack entry, or an empty string when there is
     * no entry or no argument.
     */
    private fun url(activity: MainActivity) = TestApp.nav(activity).currentBackStackEntry?.arguments?.getString("url").orEmpty()

    private fun back(activity: MainActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        idle(2)
    }

    @Test
    fun planShowsTheStudentsSemestersAndADisciplineItsTeachersAndMaterial() {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        click(activity, R.id.tv_exit)
        click(activity, R.id.studyPlanFrag)
        val plan = visibleTexts(activity)
        assertTrue(plan.containsAll(listOf("Семестр 2", "Текущий", "Микроэкономика", "Экзамен", "Бухгалтерский учёт", "Зачёт", "Семестр 1")))

        tapText(activity, "Микроэкономика")
        idle(3)
        assertEquals(R.id.studyPlanDetailFrag, destination(activity))
        // Opening the detail requests the discipline by its id, d-21.
        assertEquals("d-21", server.received.last { it.first == "get_updiscipline" }.second.getAsJsonObject("data")["upDisciplineId"].asString)
        tapText(activity, "Преподаватели")
        assertTrue(visibleTexts(activity).containsAll(listOf("Сидоров Олег Викторович", "Лекции", "Тема 2. Фирма", "Тест по теме 1")))

        tapText(activity, "Тема 1. Рынок")
        assertEquals(R.id.studyMaterialFrag, destination(activity))
        val webView = activity.findViewById<WebView>(R.id.webview)
        // The web view loads the material with the user's token appended, but the shared link
        // below carries no token.
        assertEquals(server.apiUrl + "materials/view?id=m-1&api_token=" + TestApp.app.prefs.token, shadowOf(webView).lastLoadedUrl)
        val zoom = TestApp.app.prefs.zoom
        activity.onOptionsItemSelected(RoboMenuItem(R.id.topbar_font_plus))
        assertEquals(zoom + 10, TestApp.app.prefs.zoom)
        // Each font-plus step adds 10 to zoom, and the default font size is zoom percent of 14 in
        // integer math. For example, a zoom of 100 becomes 110, and 110 * 14 / 100 = 15.
        assertEquals((zoom + 10) * 14 / 100, webView.settings.defaultFontSize)
        activity.onOptionsItemSelected(RoboMenuItem(R.id.topbar_share))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(server.apiUrl + "materials/view?id=m-1",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aPlanWithoutSemestersSaysSo() {
        val activity = TestApp.launch()
        // The demo login has a plan without semesters, so the plan tab shows the no-data text and
        // the loading view is hidden.
        click(activity, R.id.btn_demo)
        idle(4)
        click(activity, R.id.studyPlanFrag)
        assertTrue(activity.getString(R.string.no_study_plan_data) in visibleTexts(activity))
        assertFalse(activity.findViewById<android.view.View>(R.id.loading).isShown)
    }

    @Test
    fun testStartsWithItsUrlAndSatisfiedResultReachesTheServer() {
        val activity = openDiscipline("ivanov@student.example", "Ivanov#2026", "Микроэкономика")
        tapText(activity, "Тест по теме 1")
        tapText(activity, activity.getString(R.string.startTesting))
        assertEquals(R.id.testingFragment, destination(activity))
        assertTrue(url(activity).startsWith(server.apiUrl + "training_v2/index?token="))
        // The URL carries the discipline version, event, student, assessment view and period ids
        // of the tapped test.
        assertTrue("&groupDisciplineVersionId=gdv-21&eventId=e-1&learningMode=1&studentId=s-1001&userAssessmentViewId=uav-1&subMode=0&groupPeriodId=p-7" in url(activity))

        back(activity)
        tapText(activity, "Я согласен с результатом")
        // The agreement is the last request sent. It names the discipline version and student,
        // shows result_saved and returns to the plan.
        val sent = server.received.last().also { assertEquals("satisfiedresult", it.first) }.second.getAsJsonObject("data")
        assertEquals("gdv-21", sent["groupDisciplineVersionId"].asString)
        assertEquals("s-1001", sent["studentId"].asString)
        assertTrue(activity.getString(R.string.result_saved) in visibleTexts(activity))
        assertEquals(R.id.studyPlanFrag, destination(activity))
    }

    @Test
    fun retakeRequestReloadsTheDisciplineAndOpensThePracticum() {
        val activity = openDiscipline("ivanov@student.example", "Ivanov#2026", "Микроэкономика")
        tapText(activity, "Практикум: расчёт эластичности")
        tapText(activity, activity.getString(R.string.askForRetake))
        // The retake request names the practicum's own version, gdv-21p, not the discipline's test
        // version.
        assertEquals("gdv-21p", server.received.last { it.first == "get_disc_reassign" }.second.getAsJsonObject("data")["groupDisciplineVersionId"].asString)
        // Two detail requests: one on opening and one reload after the granted retake. The test
        // opens for e-2 without a further tap.
        assertEquals(2, server.received.count { it.first == "get_updiscipline" })
        assertEquals(R.id.testingFragment, destination(activity))
        assertTrue("eventId=e-2" in url(activity))

        back(activity)
        // the detail loads the discipline again on its return
        repeat(8) { if ("Перейти к практикуму" !in visibleTexts(activity)) idle(1) }
        assertTrue(visibleTexts(activity).toString(), "Перейти к практикуму" in visibleTexts(activity))
    }

    @Test
    fun eachRetakeReloadsOnceAndOpensThePracticumFromTheReloadedDiscipline() {
        // a second practicum heads the discipline's events
        val events = server.db.getAsJsonObject("students").getAsJsonObject("s-1001").getAsJsonArray("plan")[1].asJsonObject
            .getAsJsonArray("upDisciplines")[0].asJsonObject.getAsJsonObject("materials").getAsJsonArray("events")
        // asList is a live view of the JSON array, so adding at 0 puts the copy ahead of the other
        // events. The copy takes e-3 and version gdv-21q.
        events.asList().add(0, events[1].deepCopy().asJsonObject.apply {
            addProperty("eventId", "e-3")
            addProperty("name", "Практикум: анализ спроса")
            getAsJsonObject("assignedVersion").addProperty("groupDisciplineVersionId", "gdv-21q")
        })
        val activity = openDiscipline("ivanov@student.example", "Ivanov#2026", "Микроэкономика")
        tapText(activity, "Практикум: расчёт эластичности")
        tapText(activity, activity.getString(R.string.askForRetake))
        // The first retake reloads a discipline whose first event is now the copy. That event does
        // not allow a start, so the retake message is shown and no test opens.
        assertTrue(visibleTexts(activity).any { it.startsWith("Возможно, Вы исчерпали все попытки") })
        TestApp.confirmDialog()

        val dialogs = ShadowDialog.getShownDialogs().size
        tapText(activity, "Практикум: анализ спроса")
        tapText(activity, activity.getString(R.string.askForRetake))
        // Three detail requests means one on opening plus one per retake. An unchanged dialog
        // count means the first retake's observers did not react to the second reload.
        assertEquals(3, server.received.count { it.first == "get_updiscipline" })
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(R.id.testingFragment, destination(activity))
        // The test opens for e-3, the event that heads the reloaded list.
        assertTrue("eventId=e-3" in url(activity))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the app decodes the photo with ImageDecoder
    fun photoIdentificationSendsThePhotoThenOpensTheTestWithItsToken() {
        val activity = openDiscipline("petrova@student.example", "Petrova#2026", "Гражданское право")
        tapText(activity, "Итоговый тест")
        tapText(activity, activity.getString(R.string.identification))
        assertEquals(R.id.photoAuthFragment, destination(activity))

        // Camera permission is granted up front and the FileProvider is registered so the camera's
        // output URI can be written.
        shadowOf(TestApp.app).grantPermissions(Manifest.permission.CAMERA)
        val provider = activity.packageManager.resolveContentProvider(AppConfig.authority(activity), PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(FileProvider::class.java).create(provider)
        click(activity, R.id.terms_agree)
        click(activity, R.id.btn_make_photo)
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        // The app passes its output URI in EXTRA_OUTPUT. The test writes a 640 by 480 PNG there,
        // as a camera would, and returns an empty result.
        val photo = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        activity.contentResolver.openOutputStream(photo)!!.use {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, Intent())
        idle()
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop).create().get()
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idle(3)

        // The token request names the final test's assessment view, uav-31, and Petrova's student
        // id.
        val sent = server.received.last { it.first == "get_photo_ident_token" }.second.getAsJsonObject("data")
        assertEquals("uav-31", sent["userAssessmentViewId"].asString)
        assertEquals("s-1002", sent["studentId"].asString)
        click(activity, R.id.btn_proceed)
        assertEquals(R.id.testingFragment, destination(activity))
        // The URL ends with tokenPhotoIdent set to 36 characters of hex digits and dashes, the
        // length of a UUID in text form.
        assertTrue(url(activity).matches(Regex(".*eventId=e-31&.*&tokenPhotoIdent=[0-9a-f-]{36}")))
    }
}
