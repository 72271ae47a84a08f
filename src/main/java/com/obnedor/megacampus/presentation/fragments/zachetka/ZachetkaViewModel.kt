/*
 * Supplies the grade-book screen with a study plan. The plan is either copied out of the local
 * Realm cache or loaded from the LMS on the IO dispatcher through LMSUseCase, using the stored
 * token and student id. Results go out on two shared flows: zachData for the first show and
 * refreshData for refreshes, which are also counted. Flags and scroll positions pass straight
 * through from PrefsProvider.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.services.pref.PrefsProvider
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

class ZachetkaViewModel @Inject constructor(
    private val auth: PrefsProvider,
    private val lmsUseCase: LMSUseCase
) : ViewModel() {

    private val mRo by lazy { RealmOperations() }
    private var refreshCount = 0
    /**
     * Both flows have no replay, so a value emitted before the screen collects is dropped.
     */
    val zachData by lazy { MutableSharedFlow<StudyPlanModel?>() }
    val refreshData by lazy { MutableSharedFlow<StudyPlanModel>() }

    fun getAuth() = auth

    /** Whether the grade book was announced as changed (push "info_update" of type "zachetka"). */
    fun getFlag(): Boolean = auth.getFlagRefreshInfo()

    fun getRefreshCount() = refreshCount

    fun getSemesterScroll(childViewType: Int) = auth.getSemesterScroll(childViewType)

    /** The grade book from the cache, or from the LMS when none is cached or an update was announced. */
    fun getZachData(manualUpdate: Boolean) {
        // A manual update skips the cache. Otherwise the first stored plan is copied out of Realm
        // before use closes the instance, and it is marked as cached.
        val cached = if (manualUpdate) null else Realm.getDefaultInstance().use {
            it.where(StudyPlanResponse::class.java).findFirst()?.let { r -> it.copyFromRealm(r) }?.apply { setCached(true) }
        }
        viewModelScope.launch {
            if (cached != null) {
                zachData.emit(cached.item())
            } else {
                auth.setFlagRefreshInfo(false)
                // A failed load emits null, so the screen learns of a failure only as a missing
                // plan.
                zachData.emit(load().getOrNull())
            }
        }
    }

    fun refreshData() {
        // Counted before the load, so a failed refresh still counts while emitting nothing.
        refreshCount++
        viewModelScope.launch { load().onSuccess { refreshData.emit(it) } }
    }

    private suspend fun load(): Result<StudyPlanModel> = withContext(Dispatchers.IO) {
        // Without group info the request goes out with an empty student id.
        lmsUseCase.getStudyPlan(ParamsType(auth.token, StudyPlanReqData(auth.userGroupInfo?.studentId ?: "")))
    }

    fun saveStudyPlanAndZachetka(studyPlanData: StudyPlanModel) {
        mRo.saveStudyPlanAndZachetka(studyPlanData)
    }
}
