/*
 * Passes each nullable StudyPlanModel from a flow to the fragment's processResponse, launched in
 * the given scope on the main thread, so emit returns without waiting for it.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

internal class ZachDataCollector(private val scope: CoroutineScope, private val frg: ZachetkaFragment) : FlowCollector<StudyPlanModel?> {

    override suspend fun emit(value: StudyPlanModel?) {
        scope.launch(Dispatchers.Main) { frg.processResponse(value) }
    }

}
