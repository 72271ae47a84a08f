/*
 * Feeds each StudyPlanModel collected from a flow into ZachetkaFragment.processResponse, running
 * it on the main dispatcher in the given scope.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class RefreshCollector(
    private val scope: CoroutineScope,
    private val fragment: ZachetkaFragment
) : FlowCollector<StudyPlanModel> {

    override suspend fun emit(model: StudyPlanModel) {
        // emit returns once the job is launched, without waiting for processResponse to finish.
        scope.launch(Dispatchers.Main) {
            fragment.processResponse(model)
        }
    }
}
