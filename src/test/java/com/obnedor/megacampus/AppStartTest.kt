package com.obnedor.megacampus

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.presentation.activity.MainActivity
import lmsserver.LmsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: LmsServer

    @Before
    fun setUp() {
        server = LmsServer().start()
        AppConfig.apiURL = server.apiUrl
    }

    @After
    fun tearDown() = server.close()

    @Test
    fun startShowsLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val host = activity.supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment
        assertEquals(R.id.loginLMSFragment, host.navController.currentDestination?.id)
    }
}
