/*
 * Receives nullable study plan values from a flow and hands each one to the fragment's
 * processResponse on the main dispatcher.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class StudyPlanCollector(private val scope: CoroutineScope, private val fragment: StudyPlanFragment):
    FlowCollector<StudyPlanModel?> {
    override suspend fun emit(value: StudyPlanModel?) {
        // Launching in the scope lets emit return at once, without waiting for the UI update.
        scope.launch(Dispatchers.Main) { fragment.processResponse(value) }
    }
}
