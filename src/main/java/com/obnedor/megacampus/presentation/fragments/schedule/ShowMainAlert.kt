/*
 * Shows each main alert that carries data as an OK dialog with its title, message and button text.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import kotlinx.coroutines.CoroutineScope

internal class ShowMainAlert(private val fragment: ScheduleFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.vm.mMainAlert.collect { value ->
            if (value != null) {
                value.data?.let {
                    // The type must equal "Error" exactly to get the alert icon; any other type
                    // shows none.
                    Dialogs.showOKMessage(fragment.requireContext(),
                        it.title, it.message,
                        it.buttonTitle, if (it.type == "Error") R.drawable.ic_alert_lms else null)
                }
            }
        }
    }
}
