/*
 * Holds the main screen's state by reading and writing user settings through PrefsProvider and
 * fetching remote data through LMSUseCase. updateUserDetails and updateSSO run on the IO
 * dispatcher and publish their results to LiveData with postValue, using null to mean no usable
 * result. Saving those results is left to saveUserDetails and saveSSO, which the refresh methods
 * do not call themselves. A stored counter decides when to offer the review window: it grows only
 * until the review flag is set.
 */
package com.obnedor.megacampus.presentation.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.presentation.base.CommonViewModel
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.UserLMSModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.UserData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel @Inject constructor(
    val prefs: PrefsProvider,
    private val lmsUseCase: LMSUseCase
) : CommonViewModel() {

    /**
     * Set only by updateUserDetails. It gets null when the request fails, and it gets nothing at
     * all when that method skips the request.
     */
    var userResp: MutableLiveData<UserLMSModel?> = MutableLiveData()

    var bOverflowClicked: MutableLiveData<Boolean> = MutableLiveData()

    var userSSO: MutableLiveData<LoginModel.UserLoginModel.UserSSOModel?> = MutableLiveData()

    fun isTeacher(): Boolean {
        return prefs.isTeacher
    }

    fun isUserLoggedIn(): Boolean {
        return prefs.isUserLoggedIn
    }

    private fun getCountWindowAddReview(): Int {
        return prefs.countWindowAddReview
    }

    fun isReviewUser(): Boolean {
        return prefs.hasKeyReviewOn()
    }

    fun setOnReview() {
        prefs.setOnReview()
    }

    fun isUserDemo(): Boolean {
        return prefs.isDemoUser()
    }

    /**
     * Once the review flag is set the counter stops moving, so isShowWindow keeps returning
     * whatever its last value gives.
     */
    fun setCountWindowAddReview() {
        if (!isReviewUser()) {
            prefs.countWindowAddReview = getCountWindowAddReview() + 1
        }
    }

    // The review window is offered only at these counter values
    fun isShowWindow(): Boolean {
        val cnt = getCountWindowAddReview()
        // Example: a counter at 4 becomes 5 after setCountWindowAddReview and returns true here;
        // at 6 it returns false until it reaches 10.
        return when (cnt) {
            5 -> true
            10 -> true
            20 -> true
            50 -> true
            100 -> true
            200 -> true
            else -> false
        }
    }

    fun updateUserDetails() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Offline mode or already cached details skip the network call, and in that case
                // observers of userResp receive no update.
                if (!prefs.isInOfflineMode && prefs.userDetails == null) {
                    val getUserDetailsParams = ParamsType(
                        token = prefs.token,
                        UserData(studentId = prefs.getUserGroupProperty("studentId"), "")
                    )

                    val userDetails = lmsUseCase.getUserDetails(
                        getUserDetailsParams
                    )
                    // A Result is either a success or a failure, so the two branches cover every
                    // outcome.
                    if (userDetails.isSuccess) {
                        userResp.postValue(userDetails.getOrNull())
                    }else if(userDetails.isFailure) {
                        userResp.postValue(null)
                    }
                }
            }
        }
    }

    fun updateSSO() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (!prefs.isInOfflineMode) {
                    val token = prefs.token
                    val sso = prefs.dataSSO
                    // With no stored SSO data there is nothing to refresh, so null is posted
                    // straight away.
                    if (sso != null) {
                        val resultSSOModel = lmsUseCase.refreshSSO(sso.refreshTokenSSO?:"",token )
                        if (resultSSOModel.isSuccess) {
                            // A successful call whose data is null also posts null, so observers
                            // cannot tell it apart from a failure.
                            resultSSOModel.getOrNull()?.data?.let {
                                userSSO.postValue(it)
                            } ?: run {
                                userSSO.postValue(null)
                            }
                        }else if(resultSSOModel.isFailure) {
                            userSSO.postValue(null)
                        }
                    }else{
                        userSSO.postValue(null)
                    }
                }
            }
        }
    }

    fun saveUserDetails(userResponse: UserLMSModel?) {
        prefs.userDetails = userResponse
    }

    fun saveSSO(userSSO: LoginModel.UserLoginModel.UserSSOModel?) {
        prefs.setSSO(userSSO)
    }

    fun getUsername(): String {
        try {
            val userData = prefs.loginInfo?.data
            // Null name parts become empty but the single spaces stay. For example, firstName
            // "Ann" with the other two null gives "Ann" followed by two spaces.
            val username = userData?.let {
                "${it.firstName ?: ""} ${it.secondName ?: ""} ${it.lastName ?: ""}"
            }
            return username ?: ""
        } catch (t: Exception) {
            Crash.recordException(t)
            return ""
        }
    }

    fun getStatus(): String? {
        // Locale.ROOT keeps the lowercase result independent of the device language, for example
        // the Turkish dotless i, so string comparisons on the status behave the same everywhere.
        return prefs.userDetails?.data?.status?.lowercase(Locale.ROOT)
    }

    fun cleanStartupActivity() {
        prefs.startupActivity = ""
    }
}
