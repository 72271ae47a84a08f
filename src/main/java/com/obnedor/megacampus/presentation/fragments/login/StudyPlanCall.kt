/*
 * Fetches the study plan for the given student id with the saved token and posts it to the view
 * model's studyPlan, or posts null when the request fails.
 */
package com.obnedor.megacampus.presentation.fragments.login

import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.StudyPlanReqData
import kotlinx.coroutines.CoroutineScope

// ============================================================================
// STUDY PLAN
// ============================================================================


internal class StudyPlanCall (
    private val viewModel: LoginViewModel,
    private val studentID: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.isStudyPlanLoading = true
        // A null student id is sent as an empty string instead of stopping the request.
        val reqData = StudyPlanReqData(studentID.orEmpty())
        val result = viewModel.lmsUseCase.getStudyPlan(ParamsType(viewModel.prefs.token,
            reqData))
        result.onSuccess {plan ->
                viewModel.studyPlan.postValue(plan) // Update on Main thread
        }

        // The exception is not passed on, so observers see only null.
        result.onFailure { exception ->
            viewModel.studyPlan.postValue(null)
        }
    }
}
