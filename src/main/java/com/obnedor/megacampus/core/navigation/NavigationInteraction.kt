/*
 * Passes each NavigationListener call on to the listener last given to set. Until one is set, or
 * after set(null), every call is dropped without error.
 */
package com.obnedor.megacampus.core.navigation

class NavigationInteraction : NavigationListener {
    private var navigationListener: NavigationListener? = null
    override fun toNavigate(routing: RoutingScreen) {
        navigationListener?.toNavigate(routing)
    }
    override fun onShowAllBars(isShow: Boolean, isShowHomeBtn: Boolean) {
        navigationListener?.onShowAllBars(isShow, isShowHomeBtn)
    }
    override fun onShowBottomBar(isShow: Boolean) {
        navigationListener?.onShowBottomBar(isShow)
    }
    override fun onEnableCollapseAppBar(isEnable: Boolean) {
        navigationListener?.onEnableCollapseAppBar(isEnable)
    }
    override fun setAvatar(uri: String?) {
        navigationListener?.setAvatar(uri)
    }
    /**
     * Holds one target only, so a later call replaces the earlier listener.
     */
    fun set(navigationListener: NavigationListener?) {
        this.navigationListener = navigationListener
    }
}
