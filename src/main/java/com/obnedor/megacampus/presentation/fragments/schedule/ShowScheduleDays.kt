/*
 * On each schedule-days emission, ends loading, rebuilds and attaches the pager adapter, then
 * updates the controls and the list; failures are recorded.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.presentation.adapter.ScheduleSlideAdapter
import kotlinx.coroutines.CoroutineScope

internal class ShowScheduleDays(private val fragment: ScheduleFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.vm.mScheduleDays.collect {
            try {
                fragment.vm.isLoading = false
                // The adapter is recreated on every emission and reads from the view model, not
                // from the emitted value.
                fragment.mSlideAdapter = ScheduleSlideAdapter(fragment.requireActivity(), fragment.vm, fragment)
                fragment.binding?.viewpager?.adapter = fragment.mSlideAdapter
                fragment.updateControlsVisibility()
                fragment.updateRecycler()
            } catch (e: Exception) {
                Crash.recordException(e)
            }
        }
    }
}
