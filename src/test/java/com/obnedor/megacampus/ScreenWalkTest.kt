/*
 * Walks the app as a user would, on a Robolectric device with native graphics: an LMS server is
 * opened for the run, the activity is launched, and two users log in and step through screens.
 * Every step goes through the view-based touch. It first checks the whole screen for clickable
 * views of zero size, then drags the screen until the target is clear of the bars. It then taps
 * the target's centre with real motion events, lets time pass with idle and compares the
 * navigation destination. Lookups prefer a showing dialog over the activity, as shownRoot decides.
 */
package com.obnedor.megacampus

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.view.children
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.findText
import com.obnedor.megacampus.TestApp.idle
import com.obnedor.megacampus.presentation.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The ways in from the start on a phone of 360 by 740 dp, by touch only: each control is found on the
 * screen (scrolled to as a user scrolls), has a size, lies free of the bars and takes the touch at its centre.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class ScreenWalkTest {
    /**
     * Set at the start of the test and read by every helper.
     */
    private lateinit var activity: MainActivity

    @Test
    fun studentAndTeacherReachEachScreenByTouch() = TestApp.server().use {
        activity = TestApp.launch()
        // A touch with no expected destination only checks that the control can be touched.
        touch(R.id.btnConfirm)
        touch(R.id.btn_forgot_password, R.id.FP_Step1_Fragment)
        // Back leaves the forgotten-password screen, and idle lets the navigation finish before
        // the next lookup.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // the login screen greets again, once
        touch(R.id.btnConfirm)
        // After the second confirm, no dialog may still be showing.
        assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing })
        // The first login on a device lands on the PIN screen, which tv_exit leaves for the
        // schedule.
        logIn("ivanov@student.example", "Ivanov#2026", R.id.pinFrag)
        touch(R.id.tv_exit, R.id.schedFrag)
        // the annual calendar's icon shows when the app bar is pulled open; back closes the calendar
        drag(activity.window.decorView, 300f)
        touch(R.id.ic_calendar_icon, R.id.schedFrag)
        // The first month name is picked in the annual calendar dialog, and the schedule stays the
        // destination.
        touch(activity.resources.getStringArray(R.array.months_array)[0], R.id.schedFrag)
        ShadowDialog.getLatestDialog().onBackPressed()
        idle()
        touch(R.id.studyPlanFrag, R.id.studyPlanFrag)
        touch("Микроэкономика", R.id.studyPlanDetailFrag)
        touch(R.id.zachetkaFrag, R.id.zachetkaFrag)
        touch(R.id.profFrag, R.id.profFrag)
        // the avatar shows when the app bar is pulled open
        drag(activity.window.decorView, 300f)
        touch(R.id.avatarBox)
        touch(activity.getString(R.string.lbl_choose_from_gallery), R.id.profFrag)
        touch(activity.getString(R.string.txt_profile_balance), R.id.balanceFrag)
        touchUp(R.id.profFrag)
        touch(activity.getString(R.string.txt_profile_help), R.id.reportProblemFrag)
        touchUp(R.id.profFrag)
        touch(R.id.topbar_notifs, R.id.newsListFragment)
        touch("Зимняя сессия", R.id.newsDetailFragment)
        touchUp(R.id.newsListFragment)
        touchUp(R.id.profFrag)
        touch(R.id.topbar_messages, R.id.chooseChatFragment)
        touch("Кузнецова Елена Андреевна", R.id.companionFragment)
        // Two back presses leave the chat screens; no destination is checked here.
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
        idle()
        touch(activity.getString(R.string.txt_log_out), R.id.loginLMSFragment)
        // Logging out gets a longer wait of 3 seconds before the login screen is touched again.
        idle(3)
        touch(R.id.btnConfirm)

        // the PIN is offered at the first login on a device only
        logIn("sidorov@campus.example", "Sidorov#2026", R.id.schedFrag)
        touch(R.id.topbar_messages, R.id.chatsListFragment)
        touch(R.id.new_msg, R.id.chatNewMsgFragment)
    }

    /**
     * The fields are filled directly with setText and only the button is touched; the login calls
     * get 4 seconds before the destination is checked.
     */
    private fun logIn(user: String, password: String, expected: Int) {
        TestApp.type(activity, R.id.edit_login, user)
        TestApp.type(activity, R.id.edit_password, password)
        touch(R.id.btn_login)
        idle(4)
        assertEquals(expected, destination(activity))
    }

    /**
     * The up button is taken to be the first ImageButton inside the toolbar.
     */
    private fun touchUp(expected: Int) = touch(activity.findViewById<ViewGroup>(R.id.toolbar).children.first { it is ImageButton }, "up", expected)

    /**
     * A showing dialog lies over the activity, so it is searched first.
     */
    private fun shownRoot(): View =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    private fun touch(id: Int, expected: Int? = null) =
        touch(shownRoot().findViewById<View>(id) ?: activity.findViewById(id), activity.resources.getResourceEntryName(id), expected)

    private fun touch(text: String, expected: Int) =
        touch(findText(shownRoot(), text) ?: findText(activity.window.decorView, text), text, expected)

    /** Scrolls the view free as a user drags the screen, then taps its centre; the app must land on [expected]. */
    private fun touch(view: View?, name: String, expected: Int?) {
        (emptyControls(activity.window.decorView) + emptyControls(shownRoot())).let { assertTrue("controls of 0 px: $it", it.isEmpty()) }
        assertTrue("$name is not shown", view?.isShown == true)
        view!!
        // Makes at most six drags. A view below the free area is dragged by -300 dp so the content
        // moves up, and a view above it by 300 dp; once the view is clear, no more drags are made.
        repeat(6) { blockedBy(view)?.let { drag(view.rootView, if (it > 0) -300f else 300f) } }
        assertTrue("$name is ${view.width}x${view.height} px", view.width > 0 && view.height > 0)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertEquals("$name lies off the screen or under a bar at ${at.toList()}", null, blockedBy(view))
        // The centre is in window coordinates, which the root view takes: a 200 by 100 px view at
        // (40, 1200) is tapped at (140, 1250).
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // A down and an up 50 ms apart at the same point make a tap rather than a drag.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
        // Entry names are compared rather than ids, so a failure reads as names.
        if (expected != null) assertEquals("a touch on $name", activity.resources.getResourceEntryName(expected),
            destination(activity)?.let { activity.resources.getResourceEntryName(it) })
    }

    /** The shown views that take clicks but have no size. */
    private fun emptyControls(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // A clickable view with no size is reported by its entry name, or by toString when it has
        // no id, and its children are not searched.
        view.hasOnClickListeners() && (view.width == 0 || view.height == 0) ->
            listOf(if (view.id > 0) view.resources.getResourceEntryName(view.id) else view.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { emptyControls(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** 1 when the view's centre lies below the free part of the window (off it or under the tabs), -1 above it, else null. */
    private fun blockedBy(view: View): Int? {
        val root = view.rootView
        val shown = Rect()
        // When none of the view is visible, the sign of its top in the window decides: a positive
        // top counts as below, otherwise above.
        if (!view.getGlobalVisibleRect(shown)) return if (IntArray(2).also { view.getLocationInWindow(it) }[1] > 0) 1 else -1
        fun top(bar: View) = IntArray(2).also { bar.getLocationInWindow(it) }[1]
        // A bar does not block the views inside itself, such as its own buttons.
        fun inside(bar: View) = generateSequence(view) { it.parent as? View }.any { it === bar }
        val tabs = root.findViewById<View>(R.id.bottom_tabs)
        val appBar = root.findViewById<View>(R.id.appBar)
        return when {
            // Below means the centre is past the root's bottom, or at or under the top of the
            // shown tabs.
            shown.centerY() >= root.height || tabs?.isShown == true && !inside(tabs) && shown.centerY() >= top(tabs) -> 1
            // Above means the centre lies above the app bar's bottom edge: with the bar at 0 and
            // 168 px high, a centre at 100 gives -1.
            appBar?.isShown == true && !inside(appBar) && shown.centerY() < top(appBar) + appBar.height -> -1
            else -> null
        }
    }

    private fun drag(root: View, dp: Float) {
        // On this xxhdpi screen the density is 3, so 300 dp is 900 px.
        val distance = dp * root.resources.displayMetrics.density
        val x = root.width / 2f
        val y = root.height / 2f
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves of a tenth of the distance each, 20 ms apart, start from the root's centre; a
        // positive dp moves the finger down.
        for (step in 1..10) root.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20L, MotionEvent.ACTION_MOVE, x, y + distance * step / 10, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 400, MotionEvent.ACTION_UP, x, y + distance, 0))
        // One second of idle lets the scroll and any fling settle.
        idle(1)
    }
}
