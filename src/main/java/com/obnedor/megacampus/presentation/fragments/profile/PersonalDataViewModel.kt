/*
 * Holds profile screen state. It builds the display name and group from stored login info, and it
 * loads user details and applies contact changes through the use case, publishing results to two
 * LiveData fields. Creating the view model starts a details load right away. Network work runs on
 * the IO dispatcher and delivers results with postValue, so observers receive them on the main
 * thread. A null value means offline mode or a failed call.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.api.response.lms.UserInfoData
import com.obnedor.megacampus.pay.domain.models.lms.GeneralModel
import com.obnedor.megacampus.pay.domain.models.lms.UserLMSModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ChangeUserDetailsData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.UserData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PersonalDataViewModel @Inject constructor(
    private val lmsUseCase: LMSUseCase,
    private val auth: PrefsProvider
) : ViewModel() {

    init {
        getUserDetails()
    }
    fun getUserFullName() : String{

        // Each missing name part becomes empty, so a user with only first name "Ann" yields "Ann"
        // followed by two spaces; missing login data yields an empty string.
        val name = auth.loginInfo?.data?.let {
            val f  = it.firstName ?: ""
            val s = it.secondName ?: ""
            val l = it.lastName ?: ""

            "$f $s $l"
        }

        return name ?: ""
    }

    fun getUserGroup(): String {
        return auth.userGroupInfo?.groupName ?: ""
    }

    var login : String? = null
    var ud : UserInfoData? = null

    var userResp: MutableLiveData<UserLMSModel?> =  MutableLiveData()
    var contactData: MutableLiveData<GeneralModel?> =  MutableLiveData()

    private fun getUserDetails() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Offline mode posts null here instead of cached details; only updateUserResp
                // reads the cache.
                if(auth.isInOfflineMode){
                    userResp.postValue(null)
                }else{
                // The group property "studentId" serves as the user id for the request.
                val userId = auth.getUserGroupProperty("studentId")
                val p: ParamsType = ParamsType(
                    auth.token,
                    UserData(userId, "")
                )
                lmsUseCase.getUserDetails(p).apply {
                    // A Result is either success or failure, so exactly one of these two posts
                    // runs.
                    if (this.isSuccess) {
                        userResp.postValue(this.getOrNull())
                    }
                    if (this.exceptionOrNull() != null) {
                        userResp.postValue(null)
                    }
                }
            }
            }
        }
    }

    fun updateUserResp(){
        try{
            if(auth.isInOfflineMode){
                val ur = auth.userDetails
                // setValue is synchronous and must run on the main thread; any exception here is
                // recorded and swallowed.
                userResp.value = ur
            }else{
                getUserDetails()
            }
        }catch (e: Exception){
            Crash.recordException(e)
        }
    }

    fun sendUpdateRequest(type: String, value: String){
        viewModelScope.launch {
            withContext(Dispatchers.IO){

                // Only "phone" fills the first argument; any other type passes the value as the
                // second.
                val data = if(type == "phone"){ChangeUserDetailsData(value)}
                else{ChangeUserDetailsData(null, value)}

                val p: ParamsType = ParamsType(
                    auth.token,
                    data
                )
                lmsUseCase.changeContactData(p).apply {
                    if(this.isSuccess){
                        contactData.postValue(this.getOrNull())
                    }

                    if(this.exceptionOrNull() != null){
                        contactData.postValue(null)
                    }
                }
            }
        }
    }

    /**
     * Wraps the callback so only confirm runs it; cancel does nothing.
     */
    fun getCallClick(unit: () -> Unit): Dialogs.CallClick {
        return object : Dialogs.CallClick {
            override fun onClickConfirm() {
                unit.invoke()
            }
            override fun onClickCancel() {}
        }
    }
}
