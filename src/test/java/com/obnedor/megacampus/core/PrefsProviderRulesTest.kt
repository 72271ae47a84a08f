/*
 * Exercises PrefsProvider's rules over the AppPrefs and PrefsProvider that CoreModule builds for
 * the Robolectric application. AppConfig.isOnline is forced to true before each test. The session
 * helper builds a LoginModel with fixed tokens, a chosen refresh-token expiry and two groups, each
 * pairing a group id with a student id. Tests store credentials with saveLoginDetails and then the
 * session with saveLoginInfo. One test writes AppPrefs directly to age the offline timestamp.
 */
package com.obnedor.megacampus.core

import com.obnedor.megacampus.core.di.CoreModule
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.services.pref.AppPrefs
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel.UserLoginModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel.UserLoginModel.UserGroupInfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** PrefsProvider's session, offline, group and PIN rules, over the AppPrefs that CoreModule provides. */
@RunWith(RobolectricTestRunner::class)
class PrefsProviderRulesTest {

    private lateinit var appPrefs: AppPrefs
    private lateinit var prefs: PrefsProvider

    /**
     * The expiry string decides whether the refresh token counts as live. The group order matters:
     * the first entry is the student chosen when the saved group matches none.
     */
    private fun session(expires: String) = LoginModel(
        token = "t1", refreshToken = "r1", refreshTokenDateExpired = expires,
        data = UserLoginModel(
            groupinfo = arrayListOf(UserGroupInfoModel("g1", "s1"), UserGroupInfoModel("g2", "s2"))
        )
    )

    @Before
    fun setUp() {
        val module = CoreModule()
        appPrefs = module.provideAppPrefs(RuntimeEnvironment.getApplication())
        prefs = module.provideDataProvider(appPrefs)
        // isOnline is global state, so it is reset here to stop a test that set it false from
        // leaking into the next one.
        AppConfig.isOnline = true
    }

    @Test
    fun sessionLivesWhileTheRefreshTokenDoesAndOnline() {
        prefs.saveLoginDetails("ivanov", "", "secret")
        prefs.saveLoginInfo(session("2099-01-01 00:00:00"))
        assertTrue(prefs.isUserLoggedIn)
        assertEquals("t1", prefs.token)
        assertEquals("s1", prefs.studentId)

        // Going offline alone ends the session, even though the refresh token is still valid.
        AppConfig.isOnline = false
        assertFalse(prefs.isUserLoggedIn())

        // A refresh token whose expiry has passed ends the session even once the app is online
        // again.
        prefs.saveLoginInfo(session("2020-01-01 00:00:00"))
        AppConfig.isOnline = true
        assertFalse(prefs.isUserLoggedIn())
    }

    @Test
    fun offlineModeKeepsTheSessionForTwoHours() {
        prefs.saveLoginDetails("ivanov", "", "secret")
        prefs.saveLoginInfo(session("2020-01-01 00:00:00"))
        prefs.startOfflineMode()
        assertTrue(prefs.isInOfflineMode)
        assertTrue(prefs.isUserLoggedIn())

        // Backdates offline_TS by two hours and one second, 7,201,000 ms. That ends offline mode,
        // and with it the session that rested on the expired refresh token.
        appPrefs.set("offline_TS", System.currentTimeMillis() - 2 * 60 * 60 * 1000 - 1000)
        assertFalse(prefs.isInOfflineMode())
        assertFalse(prefs.isUserLoggedIn())
    }

    @Test
    fun chosenGroupSelectsTheStudentAndLogoutKeepsOnlyPinSessions() {
        prefs.saveLoginDetails("ivanov", "g2", "secret")
        prefs.saveLoginInfo(session("2099-01-01 00:00:00"))
        assertEquals("s2", prefs.userGroupInfo?.studentId)
        // A group id matching no saved group falls back to the first group's student, s1.
        prefs.userGroup = "unknown"
        assertEquals("s1", prefs.getStudentId())

        // With a PIN saved, logOut keeps the token. Only after removePin does logOut clear it to
        // an empty string.
        prefs.savePin("1234")
        prefs.logOut()
        assertEquals("t1", prefs.getToken())

        prefs.removePin()
        prefs.logOut()
        assertEquals("", prefs.token)
    }

    @Test
    fun pinSetupCounterWrapsAfterNineTries() {
        // Nine increments reach 9, and the tenth wraps the counter to 0 instead of 10.
        repeat(9) { prefs.increasePinSetupCounter() }
        assertEquals(9, prefs.pinSetupCounter)
        prefs.increasePinSetupCounter()
        assertEquals(0, prefs.getPinSetupCounter())
    }
}
