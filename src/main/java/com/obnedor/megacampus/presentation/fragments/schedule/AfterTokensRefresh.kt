/*
 * Collects each token-refresh result, then either reloads data or routes to login, and finally
 * resets the refresh state.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import kotlinx.coroutines.CoroutineScope

internal class AfterTokensRefresh(private val fragment: ScheduleFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.vm.isTokensRefreshed.collect { value ->
            if (value == true) {
                fragment.vm.refreshData()
            } else {
                fragment.onGoLogin()
            }
            fragment.vm.isRefresh = false
            if (fragment.vm.isCheckMainAlert) {
                fragment.vm.getMainAlert()
            }
        }
    }
}
