/*
 * Drives a numeric PIN screen: typed digits build up the observable pin value, which is either
 * validated through prefs.isToken to unlock or entered twice and compared to set a new PIN. A
 * successful unlock starts a token refresh on the IO dispatcher, and its result decides whether
 * observers are sent to the app through gotoapp or back to login through goToLogin. Both flows
 * share one attempt counter, and once it passes MAX_ATTEMPTS the stored PIN is removed and
 * isRichAttemptsLimit is posted. The view model also loads a schedule for a date range and tracks
 * requests in flight in requestCounter.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.presentation.base.CommonViewModel
import com.obnedor.megacampus.core.services.extras.DateUtils
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.dialogs.Dialogs
import com.obnedor.megacampus.pay.database.realm.RealmOperations
import com.obnedor.megacampus.pay.domain.models.lms.ScheduleModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.RefreshData
import com.obnedor.megacampus.pay.domain.models.lms.params.SchedData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PinViewModel @Inject constructor(
    private val prefs: PrefsProvider,
    private val lmsUseCase: LMSUseCase,
) : CommonViewModel() {

    companion object {
        /**
         * The attempt counter is raised before the check, so the first two failures only post an
         * error, and the third (attempt 3 > 2) also clears the stored PIN.
         */
        private const val MAX_ATTEMPTS = 2
    }

    var ignoreClick = false

    /**
     * checkPinCode and sendPinCode both raise this counter, and only restartPin sets it back to
     * zero.
     */
    private var attempt = 0

    var gotoapp: LiveData<Boolean>
    /**
     * Holds the first setup entry until isValidateRepeatPin compares the repeat entry against it.
     */
    private var tempPin = ""
    val pin: MutableLiveData<String> = MutableLiveData<String>("")
    val count: MutableLiveData<Int> = MutableLiveData<Int>(0)
    val error: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isRichAttemptsLimit: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    val isRepeatPin: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val goToLogin: MutableLiveData<Boolean> = MutableLiveData()
    private val _gotoapp: MutableLiveData<Boolean> = MutableLiveData()
    val schedule: MutableLiveData<ScheduleModel> = MutableLiveData()
    val onBiometricSettings: MutableLiveData<Boolean> = MutableLiveData()
    val requestCounter: MutableLiveData<Int> = MutableLiveData(0)
    private val mRo: RealmOperations by lazy { RealmOperations() }

    init {
        // Exposes the private _gotoapp as read-only LiveData; sendPinCode and getAccessToken both
        // post to it.
        gotoapp = _gotoapp
    }

    fun checkPinCode() {
        attempt++
        if (isValidatePin()) {
            // The refresh runs in a launched coroutine, so setPin on the next line runs before the
            // refresh result arrives.
            getAccessToken()
            prefs.setPin(getPinValue())
        } else {
            if (attempt > MAX_ATTEMPTS) {
                prefs.removePin()
                isRichAttemptsLimit.postValue(true)
            }
            error.postValue(true)
        }
    }

    fun sendPinCode() {
        // On the first pass, while isRepeatPin is false, the entry is stored in tempPin and the
        // field is cleared; on the second pass the two entries are compared.
        if (isRepeatPin.value == true) {
            attempt++
            if (isValidateRepeatPin()) {

                prefs.savePin(getPinValue())

                cleanOfferPin()

                prefs.saveRefreshToken()

                _gotoapp.postValue(true)
                // Offers biometric setup only when prefs report that none is configured yet.
                onBiometricSettings.postValue(!hasBiometricSettings())

            } else {
                if (attempt > MAX_ATTEMPTS) {
                    error.postValue(true)
                    prefs.removePin()
                    isRichAttemptsLimit.postValue(true)
                } else {
                    error.postValue(true)
                }
            }
        } else {
            isRepeatPin.postValue(true)
            tempPin = getPinValue()
            pin.postValue("")
        }
    }

    private fun getAccessToken() {   //for update access token
        viewModelScope.launch {
            var cancel = false
            val result = withContext(Dispatchers.IO) {
                // The request sends no access token, only the refresh token stored in prefs.
                lmsUseCase.refresh(ParamsType(token = null, data = RefreshData(prefs.getRefreshToken())))
            }
            if (result.isSuccess) {
                result.getOrThrow().apply {
                    prefs.updateTokens(this)
                    prefs.saveRefreshToken()
                    // The old group and student ids are read from the stored login info after
                    // updateTokens has run.
                    val oldGroupIds = prefs.getLoginInfo()?.data?.groupinfo?.map { it.groupId }
                    val oldStudentIds = prefs.getLoginInfo()?.data?.groupinfo?.map { it.studentId }
                    this.data?.groupinfo?.forEach { group ->
                        if (oldGroupIds?.contains(group.groupId ?: "") == false) cancel = true
                        if (oldStudentIds?.contains(group.studentId ?: "") == false) cancel = true
                    }

                    if (cancel) {
                        prefs.removePin()
                        // This branch posts false while a failed refresh posts true, so observers
                        // can tell the two cases apart.
                        goToLogin.postValue(false)
                    } else {
                        _gotoapp.postValue(true)
                    }
                }
            } else if (result.isFailure) {
                prefs.removePin()
                goToLogin.postValue(true)
            }
        }
    }

    private fun isValidatePin(): Boolean {
        return prefs.isToken(getPinValue())
    }

    private fun isValidateRepeatPin(): Boolean {
        return getPinValue() == tempPin
    }

    fun removePin() {
        error.postValue(false)
        setPinValue("")
    }

    fun addPin(num: String) {
        // Only input that parses as a number is appended: "7" turns "12" into "127", while "a" is
        // ignored.
        if (num.toDoubleOrNull() != null) {
            setPinValue(getPinValue() + num)
        }
    }

    fun clearPin() {
        val currentValue = getPinValue()
        if (currentValue.isNotEmpty()) {
            try {
                // Drops the last character, so "127" becomes "12".
                setPinValue(currentValue.substring(0, currentValue.length - 1))
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun getPinValue(): String {
        // If the value were null, toString would return "null"; pin starts as "", so the value is
        // normally non-null.
        return pin.value.toString()
    }

    private fun setPinValue(value: String) {
        pin.postValue(value)
    }

    fun biometricSuccess() {
        // Fills the field with the stored PIN, letting the observer continue as if the user had
        // typed it.
        pin.postValue(prefs.getPin())
    }

    fun hasPin(): Boolean {
        return prefs.hasPin()
    }

    fun hasBiometricSettings(): Boolean {
        return prefs.hasBiometric()
    }

    fun setBiometricSettings(state: Boolean) {
        prefs.setBiometricState(state)
    }

    fun getBiometricSettings(): Boolean {
        return prefs.getBiometricState()
    }

    fun getUsername(): String {
        return prefs.getLoginInfo()?.data?.firstName ?: ""
    }

    fun restartPin() {
        // Resets the attempts and returns the screen to the first-entry step of setup.
        attempt = 0
        removePin()
        isRepeatPin.postValue(false)
    }

    /**
     * Confirm and cancel both call the same callback.
     */
    fun getCallClick(unit: () -> Unit) = object : Dialogs.CallClick {
        override fun onClickConfirm() {
            unit()
        }

        override fun onClickCancel() {
            unit()
        }
    }

    fun getSchedule() {
        // The DateUtils range is formatted into SchedData, and the page number is always "1".
        val startDate = DateUtils.getScheduleDate1()
        val endDate = DateUtils.getScheduleDate2()

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Counts requests in flight; every completion, whether it succeeds or fails, posts
                // a matching decrement.
                requestCounter.value?.let {
                    requestCounter.postValue(it + 1)
                }
                val result = lmsUseCase.getSchedule(
                    ParamsType(
                        token = prefs.getToken(),
                        data = SchedData(
                            groupId = prefs.getLoginDetails("group"),
                            dateFirst = DateUtils.getFormattedDate(startDate),
                            dateLast = DateUtils.getFormattedDate(endDate),
                            webinarPageNum = "1"
                        )
                    )
                )
                if (result.isSuccess) {
                    result.getOrThrow().let {
                        schedule.postValue(it)
                        requestCounter.value?.let { counter ->
                            requestCounter.postValue(counter - 1)
                        }
                    }
                }
                if (result.isFailure) {
                    // Posts null on failure so observers can clear any shown schedule.
                    schedule.postValue(null)
                    requestCounter.value?.let {
                        requestCounter.postValue(it - 1)
                    }
                }
            }
        }
    }

    fun getRealmSchedule(scheduleModel: ScheduleModel) {
        // Delegates to RealmOperations, which is created lazily on first use.
        mRo.getRealmSchedule(scheduleModel)
    }

    fun increaseOfferPin() {
        prefs.increasePinSetupCounter()
    }

    private fun cleanOfferPin() {
        // Clears the setup-offer counter that increaseOfferPin raises; sendPinCode calls this only
        // after a successful setup.
        prefs.cleanPinSetupCounter()
    }

    fun removePinFromPrefs() {
        // Unlike removePin, which clears the typed value, this removes the PIN stored in prefs.
        prefs.removePin()
    }
}
