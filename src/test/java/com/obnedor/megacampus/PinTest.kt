/*
 * Tests the PIN set up after a login and asked for at the next launch, against an LmsServer
 * created per test. setPinAndRestart logs in, enters the PIN twice, confirms the dialog and
 * returns a second MainActivity. That second launch carries over the saved PIN, so it opens on the
 * PIN screen. The tests check the schedule reached with the right PIN, the login screen after too
 * many wrong ones, and that skipping setup leaves no PIN.
 */
package com.obnedor.megacampus

import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.confirmDialog
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.enterPin
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.presentation.activity.MainActivity
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The PIN after login (create) and at the next start (input), against the LMS stand-in. */
@RunWith(RobolectricTestRunner::class)
class PinTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    /** Logs in, sets the PIN twice and confirms the success dialog; the app then starts anew. */
    private fun setPinAndRestart(pin: String): MainActivity {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        assertEquals(R.id.pinFrag, destination(activity))
        // The first entry creates the PIN and the second confirms it.
        enterPin(activity, pin)
        enterPin(activity, pin)
        confirmDialog()
        assertEquals(R.id.schedFrag, destination(activity))
        // A second launch while the first activity still exists; the saved PIN decides where it
        // starts.
        return TestApp.launch()
    }

    @Test
    fun pinSetAfterLoginIsAskedAtTheNextStart() {
        val next = setPinAndRestart("2580")
        assertEquals(R.id.pinFrag, destination(next))
        // Cleared so that the refresh call checked below can only come from entering the PIN.
        server.received.clear()
        enterPin(next, "2580")
        TestApp.idle(3)
        assertEquals(R.id.schedFrag, destination(next))
        assertTrue(server.received.any { it.first == "refresh" })
    }

    @Test
    fun wrongPinsPastTheLimitSendTheUserToLogin() {
        val next = setPinAndRestart("2580")
        // Three wrong PINs reach the limit. After the dialog is confirmed, the user is back at
        // login and the saved PIN is gone.
        repeat(3) { enterPin(next, "1111") }
        confirmDialog()
        assertEquals(R.id.loginLMSFragment, destination(next))
        assertFalse(TestApp.app.prefs.isPin())
    }

    @Test
    fun exitSkipsThePin() {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        // Leaving the PIN screen with tv_exit goes to the schedule without saving a PIN.
        click(activity, R.id.tv_exit)
        assertEquals(R.id.schedFrag, destination(activity))
        assertFalse(TestApp.app.prefs.isPin())
    }
}
