/*
 * Contract for navigating to a RoutingScreen and for toggling the bars, app bar collapsing and the
 * avatar.
 */
package com.obnedor.megacampus.core.navigation

interface NavigationListener {
    fun toNavigate(routing: RoutingScreen)
    fun onShowAllBars(isShow: Boolean, isShowHomeBtn: Boolean = false)
    fun onShowBottomBar(isShow: Boolean)
    fun onEnableCollapseAppBar(isEnable: Boolean)
    fun setAvatar(uri: String?)
}
