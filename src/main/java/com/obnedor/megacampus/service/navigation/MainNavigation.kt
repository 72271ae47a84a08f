/*
 * Resolves a routing screen to a navigation graph id plus optional arguments; both chat screen
 * types share the same bundle-building steps and differ only in graph id, while any other screen
 * falls back to the main graph with no arguments.
 */
package com.obnedor.megacampus.service.navigation

import android.os.Bundle

import androidx.core.os.bundleOf

import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.navigation.CoreRoutingScreens
import com.obnedor.megacampus.core.navigation.RoutingScreen

class MainNavigation {
    private val flowScreen = R.id.nav_graph
    private val chatScreen = R.id.nav_graph_chat_xml
    private val teacherChatScreen = R.id.nav_graph_chats_xml

    fun navigate(screen: RoutingScreen): Pair<Int, Bundle?> {
        return when (screen) {
            is CoreRoutingScreens.ExternalChatFlowScreen -> {
                val resId = chatScreen
                val logDataBundle = getBundle(screen.mode)
                screen.bundle?.let {
                    // Screen extras are merged after the mode, so an extra also keyed "param_key"
                    // replaces it.
                    logDataBundle.putAll(it)
                }
                Pair(resId, logDataBundle)
            }
            is CoreRoutingScreens.ExternalTeacherChatFlowScreen -> {
                val resId = teacherChatScreen
                val logDataBundle = getBundle(screen.mode)
                screen.bundle?.let {
                    logDataBundle.putAll(it)
                }
                Pair(resId, logDataBundle)
            }
            else -> Pair(flowScreen, null)
        }
    }

    /**
     * A null mode is still stored, as a null value under the key.
     */
    private fun getBundle(mode: Any?): Bundle {
       return bundleOf(
            "param_key" to mode
        )
    }
}
