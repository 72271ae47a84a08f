/*
 * Holds state for a problem-report screen. It picks the subject list from string resources by user
 * role when constructed, then sends reports through the LMS use case and publishes the outcome.
 * sendErrorToServer runs in viewModelScope on the IO dispatcher, and observers learn the outcome
 * only through postValue on errorResponse and isLoading.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.domain.models.lms.HashModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ErrorMessageData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReportProblemViewModel @Inject constructor(
    val auth: PrefsProvider,
    context: Context,
    val lmsUseCase: LMSUseCase
) : ViewModel() {
    var isLoading: MutableLiveData<Boolean>
    val errorResponse: MutableLiveData<HashModel>
    var subjects: List<String>

    init {
        isLoading = MutableLiveData<Boolean>(false)
        errorResponse = MutableLiveData()
        subjects = ArrayList()
        // Teachers get R.array.problem_subjects_teacher and everyone else gets
        // R.array.problem_subjects; this replaces the empty ArrayList assigned just before.
        val array = context.resources.getStringArray(if (auth.isTeacher()) R.array.problem_subjects_teacher else R.array.problem_subjects)
        subjects = listOf(*array)
    }

    fun sendErrorToServer(subj: String?, msg: String?, img: String?) {
        // Read before launch, so the studentId sent is the one present at call time.
        val studentId = auth.getUserGroupProperty("studentId")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A null subject, message or image is sent as an empty string.
                val errorResponse = lmsUseCase.sendErrorMessage(
                    ParamsType(
                        auth.getToken(),
                        ErrorMessageData(subj ?: "", msg ?: "", img ?: "", studentId)
                    )
                )
                // A success posts the returned HashModel and a failure posts null; both reset
                // isLoading to false. postValue is used because this block runs off the main
                // thread.
                when {
                    errorResponse.isSuccess -> {
                        this@ReportProblemViewModel.errorResponse.postValue(errorResponse.getOrNull())
                        this@ReportProblemViewModel.isLoading.postValue(false)
                    }
                    errorResponse.exceptionOrNull() != null -> {
                        this@ReportProblemViewModel.errorResponse.postValue(null)
                        this@ReportProblemViewModel.isLoading.postValue(false)
                    }
                }
            }
        }
    }
}
