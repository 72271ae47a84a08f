/*
 * Robolectric tests of password recovery against an LmsServer: asking for a code, entering it with
 * a new password, and logging in afterwards. requestCode takes the code from the server's outbox
 * for the test's e-mail address. Both tests depend on that address's account in the server data.
 */
package com.obnedor.megacampus

import android.widget.EditText
import android.widget.TextView
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.type
import com.obnedor.megacampus.TestApp.visibleTexts
import com.obnedor.megacampus.presentation.activity.MainActivity
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Forgot password: the e-mailed code, the new password under the code's rules, then login with it. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private lateinit var server: LmsServer
    /**
     * Every request and login in this class uses this account.
     */
    private val email = "petrova@student.example"

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    /** From the login screen to step 2, with the code the stand-in e-mailed. */
    private fun requestCode(activity: MainActivity): String {
        click(activity, R.id.btn_forgot_password)
        assertEquals(R.id.FP_Step1_Fragment, destination(activity))
        type(activity, R.id.editEmail, email)
        click(activity, R.id.btnSendCode)
        assertEquals(R.id.FP_Step2_Fragment, destination(activity))
        // The code is the last space-separated word of the mail sent to the address; getValue
        // throws if no mail was sent to it.
        return server.outbox.getValue(email).substringAfterLast(" ")
    }

    @Test
    fun changedPasswordLogsInAndTheOldOneNoLonger() {
        val activity = TestApp.launch()
        type(activity, R.id.emailCode, requestCode(activity))
        type(activity, R.id.pass1, "Newpass12")
        type(activity, R.id.pass2, "Newpass12")
        click(activity, R.id.btnChangePass)
        TestApp.confirmDialog()
        // After confirming the dialog the login screen is shown, already filled with the e-mail
        // and the new password.
        assertEquals(R.id.loginLMSFragment, destination(activity))
        assertEquals(email, activity.findViewById<EditText>(R.id.edit_login).text.toString())
        assertEquals("Newpass12", activity.findViewById<EditText>(R.id.edit_password).text.toString())

        // The old password now leaves the user on the login screen; the new one moves on to
        // pinFrag.
        logIn(activity, email, "Petrova#2026")
        assertEquals(R.id.loginLMSFragment, destination(activity))
        logIn(activity, email, "Newpass12")
        assertEquals(R.id.pinFrag, destination(activity))
    }

    @Test
    fun passwordRulesAndAWrongCodeStopTheChange() {
        val activity = TestApp.launch()
        val code = requestCode(activity)
        type(activity, R.id.emailCode, code)
        // Each password breaks exactly one rule: only lowercase letters, 7 characters, and no
        // digit. The message for that rule must be on screen.
        for ((password, rule) in listOf("newpass12" to R.string.change_pass_must_contain_uppercase,
            "Newpass" to R.string.change_pass_must_be_8chars, "Newpassword" to R.string.change_pass_must_contain_1_digit)) {
            type(activity, R.id.pass1, password)
            type(activity, R.id.pass2, password)
            click(activity, R.id.btnChangePass)
            assertTrue(activity.getString(rule) in visibleTexts(activity))
        }
        // The rules are checked in the app, so none of the three attempts reached the server.
        assertTrue(server.received.none { it.first == "change_password" })

        // A wrong code is refused by the server: the screen stays on step 2 and shows the server's
        // message.
        type(activity, R.id.emailCode, "000000")
        type(activity, R.id.pass1, "Newpass12")
        type(activity, R.id.pass2, "Newpass12")
        click(activity, R.id.btnChangePass)
        assertEquals(R.id.FP_Step2_Fragment, destination(activity))
        assertTrue("Неверный код подтверждения" in visibleTexts(activity))

        // a request that fails shows why
        server.close()
        // The password fields still hold "Newpass12"; only the code is corrected, and the closed
        // server makes the request fail.
        type(activity, R.id.emailCode, code)
        click(activity, R.id.btnChangePass)
        assertTrue(activity.findViewById<TextView>(R.id.errorMsg).text.isNotBlank())
    }
}
