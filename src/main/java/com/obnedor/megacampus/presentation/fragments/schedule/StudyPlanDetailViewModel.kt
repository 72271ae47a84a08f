/*
 * Holds the state of a discipline detail screen in a study plan. The fragment passes its argument
 * Bundle through setArgs, and loadData, getIsVKR and getGroupPeriodId read from that Bundle, so
 * setArgs has to run first or loadData does nothing. loadData, getDiscReassign and
 * submitResultIsOk4Student each launch a coroutine on the IO dispatcher. Each builds a ParamsType
 * from the token and a request object, calls an LMSUseCase method, and posts the outcome to a
 * LiveData the screen observes. The token, student id and flag come from PrefsProvider.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.domain.models.lms.BooleanModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyEvent
import com.obnedor.megacampus.pay.domain.models.lms.StudyMaterialsModel
import com.obnedor.megacampus.pay.domain.models.lms.params.GetDiscReassignData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.StudentSatisfiedData
import com.obnedor.megacampus.pay.domain.models.lms.params.StudyMaterialsData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import com.obnedor.megacampus.service.model.ErrorStatus
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StudyPlanDetailViewModel @Inject constructor(
    val auth: PrefsProvider,
    private val lmsUseCase: LMSUseCase
) : ViewModel() {

    /**
     * Read once, on first access, then kept; the request methods below call auth.getToken() again
     * each time instead.
     */
    val token by lazy { auth.getToken() }

    /**
     * On success the model is paired with an ErrorStatus holding an empty message; on failure the
     * model is null and the ErrorStatus holds the exception message.
     */
    var materials: MutableLiveData<Pair<StudyMaterialsModel?, ErrorStatus?>> =
        MutableLiveData()

    var fragmentArgs: Bundle? = null

    val discReassign: MutableLiveData<Boolean?> = MutableLiveData()
    val resultIsOk4Student: MutableLiveData<BooleanModel?> = MutableLiveData()
    var isVKR: Boolean? = null

    var grPeriodId: String? = null
    var disciplineTitle: String? = null
    var learningMode: String? = null

    fun isStartPhotoIdentification(): Boolean {
        return auth.getUserGroupInfo()?.photoIdent == true
    }

    /**
     * The Bundle is read only while the cached value is null; getBoolean returns false for a
     * missing key, so once arguments are set this never returns null.
     */
    fun getIsVKR(): Boolean? {
        if (isVKR == null && fragmentArgs != null) {
            isVKR = fragmentArgs?.getBoolean("isVKR")
        }
        return isVKR
    }

    // Only a non-empty id from the arguments is cached
    fun getGroupPeriodId(): String? {
        // If the argument is an empty string, it is still returned but not cached, so every later
        // call reads the Bundle again.
        if (grPeriodId == null && fragmentArgs != null) {
            val groupPeriodId = fragmentArgs?.getString("groupPeriodId")
            if (groupPeriodId != null && groupPeriodId.isNotEmpty()) {
                grPeriodId = groupPeriodId
            }
            return groupPeriodId
        }
        return grPeriodId
    }

    fun setArgs(arguments: Bundle?) {
        fragmentArgs = arguments
    }

    fun loadData() {
        fragmentArgs?.let {
            this.viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    disciplineTitle = it.getString("upDisciplineTitle")

                    // A missing Bundle key becomes an empty string in the request, while
                    // learningMode below stays null for the same missing key.
                    val loadData = StudyMaterialsData(
                        it.getString("studentId")?:"",
                        it.getString("upDisciplineId")?:"",
                        it.getString("groupPeriodId")?:"",
                        it.getString("learningMode")?:""
                    )

                    learningMode = it.getString("learningMode")
                    isVKR = it.getBoolean("isVKR")

                    val data = ParamsType(auth.getToken(), loadData)
                    val res = lmsUseCase.getStudyMaterials(data)
                    // A success whose value is null posts nothing, so observers see no change for
                    // that case.
                    if (res.isSuccess) {
                        res.getOrNull()?.let {
                            materials.postValue(Pair(it, ErrorStatus("")))
                        }
                    }
                    // A failure without a message posts an empty message, the same text a success
                    // carries.
                    res.exceptionOrNull()?.let {
                        materials.postValue(Pair(null, ErrorStatus(it.message ?: "")))
                    }
                }
            }
        }
    }

    fun getDiscReassign(item: StudyEvent) {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val param = GetDiscReassignData(
                    auth.getUserGroupProperty("studentId"),
                    item.assignedVersion.groupDisciplineVersionId
                )
                val data = ParamsType(auth.getToken(), param)
                val res = lmsUseCase.getDiscReassign(data)
                if (res.isSuccess) {
                    // True only for a successful result whose code is exactly "200"; any other
                    // code, a null result or an exception posts false.
                    if (res.getOrNull()?.code == "200") {
                        discReassign.postValue(true)
                    } else {
                        discReassign.postValue(false)
                    }
                }
                res.exceptionOrNull()?.let {
                    discReassign.postValue(false)
                }
            }
        }
    }

    fun submitResultIsOk4Student(item: StudyEvent) {
        this.viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Unlike getDiscReassign, the student id here comes from auth.getStudentId()
                // rather than the group property "studentId".
                val param = StudentSatisfiedData(
                    auth.getStudentId(),
                    item.subMode.toString(),
                    item.assignedVersion.groupDisciplineVersionId
                )
                val data = ParamsType(auth.getToken(), param)
                val res = lmsUseCase.sendStudentSatisfied(data)
                res.getOrNull()?.let {
                    // The posted flag is the negation of the response's own isError, so an error
                    // reported inside a successful result posts false.
                    resultIsOk4Student.postValue(BooleanModel(data = BooleanModel.BooleanModelData(!it.isError)))
                }
                res.exceptionOrNull()?.let {
                    resultIsOk4Student.postValue(
                        BooleanModel().apply {
                            isError = true
                            errorMsg = it.message ?: ""
                        }
                    )
                }
            }
        }
    }

    /**
     * Passes the key straight through to PrefsProvider and returns its value unchanged.
     */
    fun getUserGroupProperty(login: String): String {
        return auth.getUserGroupProperty(login)
    }

    fun getFlag(): Boolean {
        return auth.getFlag()
    }

    fun setFlag(flag: Boolean) {
        auth.setFlag(flag)
    }
}
