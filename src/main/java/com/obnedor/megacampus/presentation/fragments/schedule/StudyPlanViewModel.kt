/*
 * Supplies the study plan to the schedule screen through two shared flows. initData emits a plan
 * stored in Realm if one exists and otherwise fetches it from the server, while refreshData always
 * fetches and reports on its own flow. Server results, including null on failure, go to studyPlan
 * or refreshData depending on the isRefresh flag. Saving goes through a lazily created
 * RealmOperations.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.database.models.StudyPlanResponse
import com.obnedor.megacampus.pay.database.realm.RealmOperations
import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.StudyPlanReqData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import com.obnedor.megacampus.pay.mapper.item

import io.realm.Realm

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudyPlanViewModel @Inject constructor(
    val auth: PrefsProvider,
    private val lmsUseCase: LMSUseCase
) : ViewModel() {

    private val mRo by lazy { RealmOperations() }
    /**
     * Both flows are created with no replay, so only collectors already subscribed at emission
     * time receive a value; a null value signals a failed fetch.
     */
    val studyPlan by lazy { MutableSharedFlow<StudyPlanModel?>() }
    val refreshData by lazy { MutableSharedFlow<StudyPlanModel?>() }

    fun initData() {
        try {
            Realm.getDefaultInstance().use { realm ->
                // Emit the cached plan if one is stored, otherwise load it from the server
                realm?.where(StudyPlanResponse::class.java)?.findFirst()?.apply {
                    setCached(true)
                    viewModelScope.launch {
                        studyPlan.emit(this@apply.item())
                    } ?: getStudyPlan()
                } ?: getStudyPlan()
            }
        } catch (e: Exception) {
            // Realm errors are recorded rather than rethrown, so no value is emitted in that case.
            Crash.recordException(e)
        }
    }

    /**
     * Runs the request on Dispatchers.IO inside viewModelScope, so it is cancelled when the
     * ViewModel is cleared; isRefresh only selects which flow receives the result.
     */
    private fun getStudyPlan(isRefresh: Boolean = false) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val params = ParamsType(
                    token = auth.token,
                    data = StudyPlanReqData(studentId = auth.userGroupInfo?.studentId ?: "")
                )
                lmsUseCase.getStudyPlan(params).apply {
                    onSuccess {
                        if (isRefresh) {
                            refreshData.emit(it)
                        } else {
                            studyPlan.emit(it)
                        }
                    }
                    onFailure {
                        if (isRefresh) {
                            refreshData.emit(null)
                        } else {
                            studyPlan.emit(null)
                        }
                    }
                }
            }
        }
    }

    fun refreshData() {
        getStudyPlan(true)
    }

    fun saveStudyPlanAndZachetka(studyPlanData: StudyPlanModel) {
        mRo.saveStudyPlanAndZachetka(studyPlanData)
    }
}
