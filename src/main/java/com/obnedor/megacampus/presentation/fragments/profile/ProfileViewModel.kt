/*
 * Backs the profile screen by reading the stored login, user details and settings from
 * PrefsProvider and exposing server results through LiveData. On creation it copies the stored
 * login data into userData and builds the name strings. updateUserResp either serves cached
 * details in offline mode or fetches them through LMSUseCase on the IO dispatcher. saveUserAvatar
 * scales, compresses, Base64-encodes and encrypts a bitmap, then uploads it, reporting through
 * avatar or error. logOut wipes the default Realm before clearing the preferences.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import android.graphics.Bitmap
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnedor.megacampus.core.presentation.base.CommonViewModel
import com.obnedor.megacampus.core.services.extras.CryptoHandler
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel.UserLoginModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel.UserLoginModel.UserGroupInfoModel
import com.obnedor.megacampus.pay.domain.models.lms.UserLMSModel
import com.obnedor.megacampus.pay.domain.models.lms.params.ChangeAvatarData
import com.obnedor.megacampus.pay.domain.models.lms.params.ParamsType
import com.obnedor.megacampus.pay.domain.models.lms.params.UserData
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import io.realm.Realm
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProfileViewModel @Inject constructor(val auth: PrefsProvider, private val lmsUseCase: LMSUseCase) :
    CommonViewModel() {
    /**
     * Each lazy delegate reads auth on first access and keeps that value, so later writes such as
     * saveUserDetails are not seen through userDetails, googlePlayVersion, isInOfflineMode or
     * userGroupInfo.
     */
    private val userDetailsDelegate by lazy { auth.userDetails }
    private val googlePlayVersionDelegate by lazy { auth.googlePlayVersion }
    private val isInOfflineModeDelegate by lazy { auth.isInOfflineMode }
    private val userGroupInfoDelegate by lazy { auth.userGroupInfo }
    val userData = MutableLiveData<UserLoginModel>()
    var userResp = MutableLiveData<UserLMSModel>()
    val avatar = MutableLiveData<String>()
    val error = MutableLiveData<Boolean>()
    /**
     * Read once at construction, whereas hasPin reads auth on every call.
     */
    val isPinExist = auth.isPin
    var balance: Int? = null
    var fullUserName: String? = null
    var firstAndSecondName: String? = null
    var lastName: String? = null
    var isTeacher = false

    init {
        try {
            auth.loginInfo?.data?.let {
                userData.value = it
                // Missing parts become empty strings, so firstName "Ann", a null secondName and
                // lastName "Lee" give "Ann  Lee" with two spaces.
                fullUserName =
                    (it.firstName ?: "") + " " + (it.secondName ?: "") + " " + (it.lastName ?: "")
                firstAndSecondName = (it.firstName ?: "") + " " + (it.secondName ?: "")
                lastName = it.lastName ?: ""
            }
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    val userDetails: UserLMSModel? get() = userDetailsDelegate

    val googlePlayVersion: Int get() = googlePlayVersionDelegate

    val isInOfflineMode: Boolean get() = isInOfflineModeDelegate

    val userGroupInfo: UserGroupInfoModel? get() = userGroupInfoDelegate


    /**
     * Returns null without login data; otherwise it sets isChecked on each group whose groupId
     * equals the stored userGroup, changing the cached group objects, and never clears the flag on
     * the others.
     */
    fun getGroupList(): List<UserGroupInfoModel>? {
        val loginInfo = auth.loginInfo
        val userData = loginInfo?.data
        if (loginInfo != null && userData != null) {
            val userGroup = auth.userGroup
            if (userGroup.isNotEmpty()){
                userData.groupinfo?.forEach {
                    if (it.groupId == userGroup){
                        it.isChecked = true
                    }
                }
            }
            return userData.groupinfo
        }
        return null
    }

    fun updateUserResp() {
        val token = auth.token
        val sid = auth.getUserGroupProperty("studentId")
        // Reads auth directly rather than the cached delegate, while the token and studentId are
        // read before the branch even when offline.
        if (auth.isInOfflineMode) {
            userResp.value = auth.userDetails
        } else {
            updateUser(token, sid)
        }
    }

    private fun updateUser(token: String, sid: String) {
        viewModelScope.launch {
            // Runs on IO, so results go through postValue, and observers receive null when the
            // request fails.
            withContext(Dispatchers.IO) {
                val map = ParamsType(token, UserData(sid, ""))
                lmsUseCase.getUserDetails(map)
                    .onSuccess { userResp.postValue(it) }
                    .onFailure { userResp.postValue(null) }
            }
        }
    }


    fun logOut() {
        try {
            Realm.getDefaultInstance().use {
                // Everything is deleted in one transaction, and auth.logOut runs only after the
                // commit; if any step throws, the exception is recorded and the preferences stay
                // as they were, while use still closes the instance.
                it.beginTransaction()
                it.deleteAll()
                it.commitTransaction()
                auth.logOut()
            }
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    fun saveUserAvatar(bitmap: Bitmap) {
        val uri = processURI(bitmap)
        // A failure from processURI is dropped, so nothing is posted to error in that case.
        uri.onSuccess { encodedImg ->
            changeAvatar(encodedImg)
        }
    }

    fun getLoginDetails(userGroup: String): String {
        return auth.getLoginDetails(userGroup)
    }

    val isDemoUser: Boolean get() = auth.isDemoUser()

    fun saveUserDetails(userModel: UserLMSModel) {
        auth.userDetails = userModel
    }

    var biometricState: Boolean
        get() = auth.biometricState
        set(status) {
            auth.biometricState = status
        }

    fun hasPin(): Boolean {
        return auth.isPin
    }

    private fun processURI(bitmap: Bitmap): Result<String?> {
        return try {
            //get scaledBitmap
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 1024, 1024, false)
            val outputStream = ByteArrayOutputStream()
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
            val b: ByteArray = outputStream.toByteArray()
            val encodedImg: String = Base64.encodeToString(b, Base64.DEFAULT)
            // If getInstance or encrypt gives null, changeAvatar later sends an empty string as
            // the image.
            Result.success(CryptoHandler.getInstance()?.encrypt(encodedImg))
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private fun changeAvatar(encodedImg: String?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val sid = auth.getUserGroupProperty("studentId")
                val map =
                    ParamsType(auth.token, ChangeAvatarData(sid, encodedImg ?: ""))
                lmsUseCase.changeAvatar(map)
                    .onSuccess {
                        // Only a "success" status updates avatar; any other status posts nothing
                        // to avatar or error.
                        if (it.data?.status == "success") avatar.postValue(it.data?.avatar)
                    }
                    .onFailure {
                        error.postValue(true)
                    }
            }
        }
    }

}
