/*
 * Backs the login screen: it holds the typed credentials and password-visibility state, runs the
 * login and the follow-up schedule, study plan, user details, news and alert requests on the IO
 * dispatcher, and exposes their results through LiveData and a shared flow. Settings go to and
 * come from PrefsProvider, and cached schedule and study-plan data live in Realm. login() starts a
 * sequence by resetting all the per-request flags. The other getters launch their request only
 * while its own flag is clear.
 */
package com.obnedor.megacampus.presentation.fragments.login

import android.util.Patterns
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obnedor.megacampus.core.presentation.base.CommonViewModel
import com.obnedor.megacampus.core.services.extras.DateUtils
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.pay.database.models.HashResponse
import com.obnedor.megacampus.pay.database.models.StudyPlanResponse
import com.obnedor.megacampus.pay.database.realm.RealmOperations
import com.obnedor.megacampus.pay.database.realm.RealmSchedule
import com.obnedor.megacampus.pay.domain.models.lms.HashModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.MainAlertModel
import com.obnedor.megacampus.pay.domain.models.lms.NewsModel
import com.obnedor.megacampus.pay.domain.models.lms.ScheduleModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel
import com.obnedor.megacampus.pay.domain.models.lms.UserLMSModel
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import io.realm.Realm
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class LoginViewModel @Inject constructor(
    internal val prefs: PrefsProvider,
    internal val lmsUseCase: LMSUseCase,
) : CommonViewModel() {

    /**
     * Schedule, hash and study-plan saving is passed straight through to this object by the save
     * and getRealmSchedule methods below.
     */
    val mRo = RealmOperations()

    // a set flag skips launching that request
    internal var isLoginLoading = false
    /**
     * Like isLoginLoading, these are each cleared together in cleanLoadingFuse when login()
     * starts.
     */
    internal var isScheduleHashLoading = false
    internal var isScheduleLoading = false
    internal var isStudyPlanLoading = false
    internal var isUserDetailsLoading = false
    internal var isNewsLoading = false

    /**
     * Set by login(). While true, hideOfflineButton returns true without opening Realm.
     */
    var isLoading = false
    val isError = MutableLiveData(false)
    val loginData = MutableLiveData<LoginModel?>()
    val userData = MutableLiveData<UserLMSModel?>()
    val scheduleHash = MutableLiveData<HashModel?>()
    /**
     * Renames the JVM getter because the property's default getter, getSchedule(), would clash
     * with the getSchedule() method below.
     */
    @get:JvmName("getSchedule_2")
    val schedule = MutableLiveData<ScheduleModel?>()
    val studyPlan = MutableLiveData<StudyPlanModel?>()
    /**
     * Same rename as for schedule, to avoid clashing with the getNews() method.
     */
    @get:JvmName("getNews_2")
    val news = MutableLiveData<NewsModel?>()

    /**
     * With no replay or buffer, an alert emitted while nothing collects is dropped, and emit waits
     * while a collector is slow.
     */
    val alert by lazy { MutableSharedFlow<MainAlertModel>() }

    /**
     * 129 is 128 or 1 in the table at onPassClick, so the field starts as a hidden password,
     * matching isPasswVisible being false.
     */
    var passwInputType = 129
    private var rawUsername: String? = null
    var password: String? = null
    var isPasswVisible = false

    var newsUnreadCount: Int
        get() = prefs.newsUnreadCount
        set(value) {
            prefs.newsUnreadCount = value
        }

    var justLoggedOut: Boolean = false

    /**
     * The getter trims on every read, but the raw untrimmed text is kept. For example, " demo " is
     * stored as typed and read back as "demo".
     */
    var username: String?
        get() = rawUsername?.trim()
        set(value) {
            rawUsername = value
        }

    var lastLoginTime: Long
        get() = prefs.lastLoginTime
        set(value) {
            prefs.lastLoginTime = value
        }

    /**
     * Read once on first access, so later changes to the preference are not seen by this ViewModel
     * instance.
     */
    private val lastNewsReadDateLazy by lazy {
        prefs.lastNewsReadDate
    }
    val lastNewsReadDate:Long
        get() = lastNewsReadDateLazy

    /**
     * Cached on first access in the same way as lastNewsReadDate.
     */
    private val userGroupInfoLazy by lazy {
        prefs.userGroupInfo
    }
    val userGroupInfo:LoginModel.UserLoginModel.UserGroupInfoModel?
        get() = userGroupInfoLazy

     /**
      * Opens the default Realm and closes it through use. It returns the hash of the first stored
      * HashResponse, or "" when there is no row or no hash.
      */
     fun getLastScheduleHash(): String {
         return Realm.getDefaultInstance()
             .use { realm ->
                 realm.where(HashResponse::class.java)
                     .findAll()
                     .firstOrNull()?.data?.hash
             }.let {
                 it ?: ""
             }
     }
    /**
     * Restores the saved credentials. It writes rawUsername directly, so surrounding spaces in the
     * saved value stay until username is read.
     */
    fun onInit() {
        rawUsername =  prefs.getLoginDetails("login")
        password = prefs.getLoginDetails("password")
    }

    fun hideOfflineButton(): Boolean {
        if (isLoading) return true

        // Offline mode needs both caches, so the button stays hidden if either the schedule table
        // or the study-plan table has no rows.
        Realm.getDefaultInstance().use { realm ->
            return realm.where(RealmSchedule::class.java).findAll().isEmpty() ||
                realm.where(StudyPlanResponse::class.java).findAll().isEmpty()
        }
    }

    fun login() {
        isLoading = true
        // All six flags are cleared here, before the check below, so a new login always launches
        // and re-enables every follow-up request.
        cleanLoadingFuse()
        if (!isLoginLoading)
            viewModelScope.launch {
                // The call object is run as the coroutine block on Dispatchers.IO, and its result
                // is discarded here.
                withContext(Dispatchers.IO, LoginCall(this@LoginViewModel))
            }
    }

     fun getScheduleHash(token: String?, date1: CalendarDay?, date2: CalendarDay?, groupId: String?) {
        if (!isScheduleHashLoading)
            viewModelScope.launch {
                withContext(
                    Dispatchers.IO,
                    ScheduleHashCall(this@LoginViewModel, token, date1, date2, groupId)
                )
            }
    }

    fun onDemoClick(b:View?) {
        val user = if ("mc".contains("moi_new")) "demomti" else "demo"
        rawUsername = user
        password = "demo"
    }

     fun getSchedule() {
        // Both dates are computed on each call, even when the flag check below skips the request.
        val date1 = DateUtils.getScheduleDate1()
        val date2 = DateUtils.getScheduleDate2()
        if (!isScheduleLoading) {
            viewModelScope.launch {
                withContext(Dispatchers.IO, ScheduleCall(this@LoginViewModel, date1, date2))
            }
        }
    }


     fun getStudyPlan(studentID: String?) {
         if (!isStudyPlanLoading)
             viewModelScope.launch {
                 withContext(Dispatchers.IO, StudyPlanCall(this@LoginViewModel, studentID))
             }
    }

    fun getUserDetails(studentID: String?) {
        if (!isUserDetailsLoading)
            viewModelScope.launch {
                withContext(Dispatchers.IO, UserDetailsCall(this@LoginViewModel, studentID))
            }
    }

     fun getNews() {
         if (!isNewsLoading)
         viewModelScope.launch {
             withContext(Dispatchers.IO, NewsCall(this@LoginViewModel))
         }
    }

    /**
     * Returns the hash from an already loaded model, or "" when the data or the hash is null.
     */
    fun getScheduleHash(sch_hash: HashModel?): String {
        return if (sch_hash?.data != null && sch_hash.data!!.hash != null) sch_hash.data!!.hash!!
        else ""
    }

    fun saveScheduleHash(sch_hash: HashModel?) {
        mRo.saveScheduleHash(sch_hash)
    }

     fun getRealmSchedule(scheduleModel: ScheduleModel?) {
         mRo.getRealmSchedule(scheduleModel)
    }

    fun saveStudyPlanAndZachetka(studyPlanData: StudyPlanModel?) {
         mRo.saveStudyPlanAndZachetka(studyPlanData)
    }

    fun clearSSO() {
        prefs.removeSSO()
    }

    fun checkLogin(): Boolean {
        prefs.cleanLogin()
        return prefs.isDemoUser(username ?: "") || Patterns.EMAIL_ADDRESS.matcher(username?:"").matches()
         }

    /**
     * Picks the group saved under "group". If that value is "" or no entry's groupId matches it,
     * the first group is used. With saved "g2" and groups [g1, g2], g2 is returned. A null or
     * empty list gives null.
     */
    fun getUserDefaultGroup(loginModel: LoginModel): LoginModel.UserLoginModel.UserGroupInfoModel? {
        val selectedGroupID = prefs.getLoginDetails("group")
        val data = loginModel.data
        val groupinfo = data?.groupinfo
        if (groupinfo.isNullOrEmpty()) {
            return null
        }

        return if (selectedGroupID == "") groupinfo[0]
        else {
            val index = groupinfo.indexOfFirst { it.groupId == selectedGroupID }
            if (index == -1) groupinfo[0]
            else groupinfo[index]
        }
    }

    fun saveLoginInfo(lr: LoginModel?) {
        prefs.saveLoginInfo(lr)
    }

     fun saveLoginField(sGroup: String) {
        prefs.userGroup = sGroup
    }

    fun startOfflineMode() {
        prefs.startOfflineMode()
    }

    fun saveLoginDetails(username:String?,  groupID:String?,  password:String?) {
        this.prefs.saveLoginDetails(username, groupID, password)
    }

    fun saveUserDetails(userDetails: UserLMSModel) {
        prefs.setUserDetails(userDetails)
    }

    /**
     * The PIN offer is made only while the stored setup counter is still zero.
     */
    fun isOfferSetPin() = prefs.pinSetupCounter == 0

    fun increasePinCounter() {
        prefs.increasePinSetupCounter()
    }

    fun isDemo(): Boolean {
        return prefs.isDemoUser()
    }

    /**
     * Saves the trimmed name, or "" when the name is null.
     */
    fun saveLogin() {
        prefs.username = username ?: ""
        }

    fun getLogin(): String {
       // Replaces the current input with the stored name, then returns it trimmed, or "".
       rawUsername = prefs.username
        return username?:""
    }

    // toggles password visibility: 144 = visible password, 128 = hidden password, 1 = text class
    fun onPassClick(view: View?) {
        isPasswVisible = !isPasswVisible
        // Visible gives 144 or 1 = 145. Hidden gives 128 or 1 = 129.
        passwInputType = (if (isPasswVisible) 144 else 128) or 1
    }

    private fun cleanLoadingFuse() {
        isLoginLoading = false
        isScheduleLoading = false
        isScheduleHashLoading = false
        isStudyPlanLoading = false
        isUserDetailsLoading = false
        isNewsLoading = false
    }

    fun getAuthAlert() {

        viewModelScope.launch {
            // The call yields a Result. A failure is ignored, and a successful alert is emitted
            // only when its data is marked active.
            val response = withContext(Dispatchers.IO, AuthAlertCall(this@LoginViewModel))
            if (response.isSuccess){
                val alertData = response.getOrThrow()
                if (alertData.data?.isActive == true) {
                    alert.emit(alertData)
                }
            }
        }
    }
}
