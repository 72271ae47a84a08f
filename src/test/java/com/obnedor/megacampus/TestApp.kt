/*
 * Brings up the app for Robolectric tests and drives it. launch sets an online network, creates
 * the Picasso provider and runs MainActivity to resumed. idle interleaves real sleeps with
 * main-looper time, so background network calls can finish while posted work runs. Screens are
 * read through the NavHostFragment's controller and through depth-first walks that skip views not
 * shown. The click and PIN helpers end with idle, so the next lookup sees the settled screen.
 */
package com.obnedor.megacampus

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.viewpager.widget.ViewPager
import androidx.navigation.fragment.NavHostFragment
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.di.DataModule
import com.obnedor.megacampus.di.DomainModule
import com.obnedor.megacampus.pay.datasource.lms.RemoteLMSDataSource
import com.obnedor.megacampus.pay.di.ServicesModule
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import com.obnedor.megacampus.presentation.activity.MainActivity
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import lmsserver.LmsServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the tests share: the LMS stand-in as the app's backend, the app's start, its navigation. */
object TestApp {
    /**
     * The cast fails if the tests run under another application class.
     */
    val app: MegaCampusApp get() = RuntimeEnvironment.getApplication() as MegaCampusApp

    /** Starts the LMS stand-in and points the app's base URL at it. */
    fun server(): LmsServer = LmsServer().start().also { AppConfig.apiURL = it.apiUrl }

    /** The LMS calls as the app's DI modules chain them. */
    fun lmsUseCase(): LMSUseCase {
        // The chain is built by hand from the same modules, without the DI container.
        val services = ServicesModule()
        val remote = RemoteLMSDataSource(services.provideLMSWebServices(services.provideOkHttp()))
        return DomainModule().providerLMSUseCase(DataModule().providerLMSRepositoryImpl(remote))
    }

    /** Launches the app from its launcher activity, as the device does (its sticky network broadcast included). */
    fun launch(): MainActivity {
        // The network is set online before the activity starts, so the first state the app reads
        // is online.
        network(online = true)
        // a device creates the manifest's providers at start, Robolectric only when one is asked for
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    /** The device's network coming or going, as the system announces it. */
    fun network(online: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        // Offline leaves the capabilities without INTERNET.
        if (online) shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, internet)
        // The broadcast is sticky, so receivers registered later still get the last state.
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /** Lets app time pass on the main looper while the app's background calls run in real time. */
    fun idle(seconds: Long = 2) = repeat((seconds * 10).toInt()) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Takes the first NavHostFragment among the activity's fragments; if there is none, first
     * throws.
     */
    fun nav(activity: MainActivity): NavController =
        (activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment).navController

    /** The texts and hints of the views shown on the screen, in layout order, then those of a dialog over it. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView) +
        (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { visibleTexts(it) } ?: emptyList())

    /** The texts of the schedule day the pager is on (the days beside it are laid out too; a scroll to it may still run). */
    fun shownDayTexts(activity: Activity): List<String> {
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        // ViewPager keeps each child's page index in a private LayoutParams field, read here by
        // reflection to find the child on currentItem.
        val position = ViewPager.LayoutParams::class.java.getDeclaredField("position").apply { isAccessible = true }
        return visibleTexts(pager.children.first { position.getInt(it.layoutParams) == pager.currentItem })
    }

    private fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Texts and hints both count and blank ones are dropped, so an empty field with a hint
        // gives its hint.
        view is TextView -> listOf(view.text.toString(), view.hint?.toString() ?: "").filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * setText fills the field without key events or touches.
     */
    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    /** Taps the shown text (on the screen, else in the dialog over it) as a user does: the nearest of it and its rows that takes clicks. */
    fun tapText(activity: Activity, text: String) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        val view = findText(activity.window.decorView, text) ?: dialog?.let { findText(it, text) }
            ?: throw AssertionError("\"$text\" not shown in ${visibleTexts(activity)}")
        // The tap goes to the text or to its nearest ancestor with a click listener; if there is
        // none, nothing is clicked.
        generateSequence<View>(view) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }?.performClick()
        idle()
    }

    fun findText(view: View, text: String): TextView? = when {
        !view.isShown -> null
        // The match must be exact, and the first match in depth-first order wins.
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** Logs in through the login screen as a user does. */
    fun logIn(activity: MainActivity, user: String, password: String) {
        type(activity, R.id.edit_login, user)
        type(activity, R.id.edit_password, password)
        click(activity, R.id.btn_login)
        idle(4)
    }

    /** Taps the keys of the PIN keyboard, one by one. */
    fun enterPin(activity: MainActivity, pin: String) {
        pin.forEach { key ->
            activity.findViewById<View>(R.id.inc_keyboard).findViewWithTag<View>(key.toString()).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        idle()
    }

    /** Presses the confirm button of the dialog on top. */
    fun confirmDialog() {
        // Only the latest dialog is searched.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirm).performClick()
        idle()
    }

    /**
     * Null while no destination is set.
     */
    fun destination(activity: MainActivity) = nav(activity).currentDestination?.id
}
