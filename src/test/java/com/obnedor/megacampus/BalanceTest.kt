/*
 * Robolectric tests of the balance screen against a local LMS server, reached after login through
 * the profile tab's balance row. One test checks the debt notice and the history of the semester's
 * charges and payments. The other checks the minimum payment amount, the request for a payment
 * link, and that the link is opened with a view intent.
 */
package com.obnedor.megacampus

import android.content.Intent
import com.obnedor.megacampus.TestApp.click
import com.obnedor.megacampus.TestApp.confirmDialog
import com.obnedor.megacampus.TestApp.destination
import com.obnedor.megacampus.TestApp.idle
import com.obnedor.megacampus.TestApp.logIn
import com.obnedor.megacampus.TestApp.tapText
import com.obnedor.megacampus.TestApp.type
import com.obnedor.megacampus.TestApp.visibleTexts
import com.obnedor.megacampus.presentation.activity.MainActivity
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The balance behind the profile's balance row: the debt and history, a payment through the bank's page. */
@RunWith(RobolectricTestRunner::class)
class BalanceTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = TestApp.server()
    }

    @After
    fun tearDown() = server.close()

    /**
     * Logs in, taps tv_exit, opens the profile tab and its balance row, then waits and checks that
     * the balance screen is shown.
     */
    private fun openBalance(): MainActivity {
        val activity = TestApp.launch()
        logIn(activity, "ivanov@student.example", "Ivanov#2026")
        click(activity, R.id.tv_exit)
        click(activity, R.id.profFrag)
        tapText(activity, activity.getString(R.string.txt_profile_balance))
        idle(3)
        assertEquals(R.id.balanceFrag, destination(activity))
        return activity
    }

    @Test
    fun balanceShowsTheDebtAndTheSemestersCostsAndPayments() {
        val activity = openBalance()
        tapText(activity, activity.getString(R.string.history))
        val shown = visibleTexts(activity)
        // The shown texts are printed on failure; amounts are expected with a space between
        // thousands.
        assertTrue(shown.toString(), shown.containsAll(listOf(
            "35 000 ₽", "Оплатите оставшуюся сумму до 31.12.2026",
            "2026-09-01", "Обучение, 7 семестр", "95 000", "2026-09-05", "60 000", "7 семестр"
        )))
    }

    @Test
    fun paymentLinkIsAskedForTheAmountAndPurposeButNotBelowTen() {
        val activity = openBalance()
        click(activity, R.id.balance_type_sel)
        tapText(activity, "Семестр")
        type(activity, R.id.balance_summ_input, "5")
        click(activity, R.id.balance_payment_pay_button)
        // An amount of 5 is refused with an error dialog, which must be dismissed before the next
        // input.
        assertTrue(activity.getString(R.string.balance__wrong_pay_amount) in visibleTexts(activity))
        confirmDialog()

        type(activity, R.id.balance_summ_input, "15000")
        assertEquals("15 000", activity.findViewById<android.widget.TextView>(R.id.balance_payment_total_value).text.toString())
        click(activity, R.id.balance_payment_pay_button)
        confirmDialog()
        idle(3)
        val asked = server.received.filter { it.first == "get_payment_link" }.map { it.second["data"].asJsonObject }
        // Only one request is made: the refused amount of 5 asked for no link.
        assertEquals(1, asked.size)
        assertEquals("15000", asked[0]["payment"].asString)
        assertEquals("Семестр", asked[0]["type"].asString)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The opened link is the server's answer, carrying the sum and type; a second
        // nextStartedActivity being null shows that only one activity was started.
        assertEquals(server.apiUrl + "payment/s-1001?sum=15000&type=Семестр", opened.data.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
