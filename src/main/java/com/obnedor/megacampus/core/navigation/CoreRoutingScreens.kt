/*
 * Holds the routing screens that open the external chat flows; each one carries a mode, defaulting
 * to its first constant, and an optional Bundle.
 */
package com.obnedor.megacampus.core.navigation

import android.os.Bundle

object CoreRoutingScreens {
    class ExternalChatFlowScreen(
        val mode: ChatMode = ChatMode.CHOOSE_CHAT,
        val bundle: Bundle? = null
    ) : RoutingScreen
    class ExternalTeacherChatFlowScreen(
        val mode: TeacherChatMode = TeacherChatMode.START_CHAT,
        val bundle: Bundle? = null
    ) : RoutingScreen
}
