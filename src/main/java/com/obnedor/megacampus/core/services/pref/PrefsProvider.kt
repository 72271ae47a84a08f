package com.obnedor.megacampus.core.services.pref

import android.net.Uri
import com.google.gson.Gson
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obnedor.megacampus.core.extensions.update
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.services.extras.DateUtils
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel.UserLoginModel.UserGroupInfoModel
import com.obnedor.megacampus.pay.domain.models.lms.LoginModel.UserLoginModel.UserSSOModel
import com.obnedor.megacampus.pay.domain.models.lms.UserLMSModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class PrefsProvider @Inject constructor(
    private val prefs: AppPrefs
) {


    fun getStartupActivity(): String = prefs.preference.getString("STARTUP_ACTIVITY", "")!!

    fun setStartupActivity(type: String?) = prefs.set("STARTUP_ACTIVITY", type ?: "")


    fun getPracticumURL(): String = prefs.preference.getString("practicum_push_url", "")!!

    fun setPracticumURL(url: String?) = prefs.set("practicum_push_url", url ?: "")

    fun getAppId(): String = prefs.preference.getString("unuque_id_app", "")!!

    fun setAppId(uniqueId: String) = prefs.set("unuque_id_app", uniqueId)

    fun getTokenPush(): String = prefs.preference.getString("token_push_app", "")!!

    fun setTokenPush(token: String) = prefs.set("token_push_app", token)

    fun getUsername(): String = prefs.preference.getString("login", "")!!

    fun setUsername(username: String) = prefs.set("login", username)

    fun getBiometricState(): Boolean = prefs.preference.getBoolean("biometric_settings", true)

    fun setBiometricState(state: Boolean) = prefs.set("biometric_settings", state)

    fun getLoginInfo(): LoginModel? {
        val userData = prefs.preference.getString("user_data", "")!!
        val loginData = if (userData == "" || userData == "null")
            null
        else
            Gson().fromJson(userData, LoginModel::class.java)

        return loginData ?: getLoginInfo(getLoginDetails("login"))
    }

    private fun getLoginInfo(sLogin: String): LoginModel? {
        val userData = prefs.preference.getString("user_data" + sLogin, "")!!
        return if (userData.isEmpty())
            null
        else
            Gson().fromJson(userData, LoginModel::class.java)
    }

    fun getUserGroupInfo(): UserGroupInfoModel? {
        try {
            val sGroupNum: String = getLoginDetails("group")
            val lr: LoginModel = getLoginInfo() ?: return null

            if (lr.data == null || lr.data?.groupinfo == null || lr.data?.groupinfo!!.isEmpty()) return null

            if (sGroupNum.isNotEmpty()) {
                return lr.data?.groupinfo!!.find { value -> value.groupId == sGroupNum } ?: lr.data?.groupinfo!![0]
            }

            return lr.data?.groupinfo!![0]
        } catch (e: Exception) {
            Crash.recordException(e)
            return null
        }
    }

    fun getToken(): String {
        return getLoginInfo()?.token ?: ""
    }

    fun getRefreshToken(): String {
        return  getLoginInfo()?.refreshToken ?: ""
    }

    fun getStudentId(): String {
        return try {
            getUserGroupProperty("studentId")
        } catch (e: Exception) {
            Crash.recordException(e)
            ""
        }
    }

    fun getLoginDetails(sPROP: String): String = prefs.preference.getString(sPROP, "")!!

    fun isTeacher(): Boolean {
        return getLoginInfo()?.data?.isTeacher?.toInt() == 1
    }

    fun isUserLoggedIn(): Boolean {
        return when (val loginInfo = getLoginInfo("")) {
            null -> getLoginInfo(getLoginDetails("login")) != null && !(hasOfflineSessionExpired())
            else -> if (loginInfo.refreshTokenDateExpired != "") {
                System.currentTimeMillis() < getLongDate(loginInfo.refreshTokenDateExpired ?: "") && AppConfig.isOnline || !(hasOfflineSessionExpired())
            } else {
                false
            }
        }
    }

    fun isInOfflineMode(): Boolean = !hasOfflineSessionExpired()

    fun getUserDetails(): UserLMSModel? {
        val userData = prefs.preference.getString("user_details", "")!!
        return if (userData.isEmpty())
            null
        else
            Gson().fromJson(userData, UserLMSModel::class.java)
    }

    fun setUserDetails(value: UserLMSModel?) {
        val userData = Gson().toJson(value)
        prefs.set("user_details", userData)
    }

    fun getDataSSO(): UserSSOModel? {
        val userSSOData = prefs.preference.getString("sso_data", "")!!
        return if (userSSOData.isEmpty()) null else Gson().fromJson(userSSOData, UserSSOModel::class.java)
    }

    fun getLastUsedScheduleDate(): CalendarDay {
        val value = prefs.preference.getString("last_used_sched_date", "")!!
        return if (value.isEmpty()) CalendarDay.today() else DateUtils.getCalendarDayFromString(value)
    }

    fun setLastUsedScheduleDate(day: CalendarDay?) {
        if (day != null) {
            prefs.set("last_used_sched_date", DateUtils.getFormattedDate(day))
        }
    }

    fun getZoom(): Int = prefs.preference.getInt("PREF_TEXT_ZOOM", 100)

    fun setZoom(zoom: Int) = prefs.set("PREF_TEXT_ZOOM", zoom)

    fun getChatUnreadCount(): Int {
        return prefs.preference.getInt("chat_unread_counter", 0)
    }

    fun setChatUnreadCount(unreadCount: Int) {
        prefs.set("chat_unread_counter", unreadCount)
    }

    fun getCuratorChatUnreadCount(): Int = prefs.preference.getInt("curator_chat_unread_counter", 0)

    fun setCuratorChatUnreadCount(unreadCount: Int) = prefs.set("curator_chat_unread_counter", unreadCount)

    fun getNewsUnreadCount(): Int = prefs.preference.getInt("NEWS_UNREAD_COUNT" + getLoginDetails("login"), 0)

    fun setNewsUnreadCount(count: Int) = prefs.set("NEWS_UNREAD_COUNT" + getLoginDetails("login"), count)

    fun getUserAvatar(): Uri = Uri.parse(prefs.preference.getString("PREF_AVATAR_URI_" + getLoginDetails("login"), "")!!)

    fun getGooglePlayVersion(): Int = prefs.preference.getInt("google_play_version", 0)

    fun getLastNewsReadDate(): Long = prefs.preference.getLong("LAST_NEWS_READ_DATE" + getLoginDetails("login"), 0L)

    fun saveLastNewsReadDate(date: Long) = prefs.set("LAST_NEWS_READ_DATE" + getLoginDetails("login"), date)

    fun saveUserAvatar(uri: Uri) = prefs.set("PREF_AVATAR_URI_" + getLoginDetails("login"), uri.toString())

    fun getLastLoginTime(): Long = prefs.preference.getLong("last_login_ts", 0)

    fun setLastLoginTime(currentTimeMillis: Long) = prefs.set("last_login_ts", currentTimeMillis)

    fun getUserGroupProperty(prop: String): String {
        when(prop) {
            "studentId" -> {
                val group = getUserGroupInfo()
                return group?.studentId ?: ""
            }
            "groupId" -> {
                val group = getUserGroupInfo()
                return group?.groupId ?: ""
            }
            else -> return ""
        }
    }

    fun removeSSO() {
        prefs.remove("sso_data")
    }

    fun setSSO(value: UserSSOModel?) {
        val userSSOData = Gson().toJson(value)
        prefs.set("sso_data", userSSOData)
    }

    fun hasKeyReviewOn(): Boolean = prefs.hasKey("review_on")

    fun setOnReview() {
        prefs.set("review_on", true)
    }

    fun setCountWindowAddReview(countWindowAddReview: Int) {
        prefs.set("window_count", countWindowAddReview)
    }

    fun getCountWindowAddReview(): Int = prefs.preference.getInt("window_count", 0)

    fun setFlag(value: Boolean) {
        prefs.set("FLAG_REFRESH_SP_DETAIL", value)
    }

    fun getFlag(default: Boolean = false): Boolean = prefs.preference.getBoolean("FLAG_REFRESH_SP_DETAIL", default)

    fun setFlagRefreshInfo(value: Boolean) {
        prefs.set("info_updatezachetka", value)
    }

    fun getFlagRefreshInfo(): Boolean {
        return prefs.preference.getBoolean("info_updatezachetka", false)
    }

    /**
     * The stored login, when present, is checked instead of [login].
     */
    fun isDemoUser(login: String = ""): Boolean {
        val loginsTestPrivileges = listOf(
            "demo",
            "DStudent2",
            "TTestov1",
            "TTestov2",
            "PTestovii",
            "ATestov6",
            "ATestovii",
            "demomti",
            "demo_eng",
            "demomap",
            "demomosap"
        )
        val loginDetail: String = getLoginDetails("login")
        return loginsTestPrivileges.contains(loginDetail.ifEmpty { login })
    }

    fun logOut() {
        if (!isPin()) {
            saveLoginInfo(LoginModel())
        }

        stopOfflineMode()
    }

    fun setFlag(flagRefreshSpDetail: String, b: Boolean) {
        prefs.set(flagRefreshSpDetail, b)
    }

    fun getSemesterAdapterGroupState(childViewType: Int, groupIndex: Int): Boolean {
        return prefs.preference.getBoolean(
            "SEMESTER_LIST_GROUPS_STATE" + getStudentId() + "$childViewType$groupIndex",
            false
        )
    }

    fun getSemesterScroll(childViewType: Int): Int {
        return prefs.preference.getInt(
            "SEMESTER_LIST_SCROLL" + getStudentId() + "$childViewType",
            0
        )
    }

    /**
     *    LMS
     */

    fun saveLoginDetails(sLogin: String?, sGroupID: String?, sPass: String?) {
        try {
            prefs.set("login", sLogin ?: "")
            prefs.set("group", sGroupID ?: "")
            prefs.set("password", sPass ?: "")
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    fun setUserGroup(value: String) {
        prefs.set("group", value)
    }

    fun startOfflineMode() {
        prefs.set("offline_TS", System.currentTimeMillis())
    }

    fun cleanLogin() {
        prefs.set("login", "")
    }

    fun saveLoginInfo(lr: LoginModel?) {
        try {
            if (lr != null) {
                val userData = Gson().toJson(lr)
                prefs.set("user_data", userData)
            }

            val login: String = getLoginDetails("login")

            if (lr != null) {
                if (login.isNotEmpty()) {
                    val userData = Gson().toJson(lr)
                    prefs.set("user_data" + login, userData)

                    lr.data?.sso?.let {
                        val userSSOData = Gson().toJson(it)
                        prefs.set("sso_data", userSSOData)
                    }
                }
            }
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    private fun getLongDate(sDate: String): Long {
        var ts: Long = 0
        try {
            val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            df.timeZone = TimeZone.getTimeZone("Europe/Moscow")
            if (sDate.isNotEmpty()) {
                val parsedDate = df.parse(sDate)
                if (parsedDate != null) {
                    ts = parsedDate.time
                }
            }
        } catch (e: ParseException) {
            Crash.recordException(e)
        }
        return ts
    }

    private fun stopOfflineMode() {
        prefs.set("offline_TS", 0L)
    }

    private fun hasOfflineSessionExpired(): Boolean {
        val cur_ts = System.currentTimeMillis()
        // offline session lasts two hours
        val last_load_ts: Long = prefs.preference.getLong("offline_TS", 0) + 2 * 60 * 60 * 1000
        return (cur_ts > last_load_ts)
    }

    /**
    M-PIN
     */

    fun isPin(): Boolean {
        return prefs.hasKey("lms_pin_code")
    }

    fun savePin(pinCode: String) {
        prefs.set("lms_pin_code", true)
        setPin(pinCode)
        AppConfig.pinCode = pinCode
    }

    fun removePin() {
        prefs.remove("lms_pin_code")
        AppConfig.pinCode = ""
    }

    fun setPin(pin: String) {
        prefs.set("lms_pin", pin)
    }

    fun getPin(): String {
        return prefs.preference.getString("lms_pin", "")!!
    }

    fun hasPin(): Boolean {
        return prefs.hasKey("lms_pin")
    }

    fun hasBiometric(): Boolean {
        return prefs.hasKey("biometric_settings")
    }

    fun saveRefreshToken() {
        prefs.set("lms_refresh_" + AppConfig.pinCode, AppConfig.refreshToken)
    }

    fun isToken(pin: String): Boolean {
        return prefs.hasKey("lms_refresh_" + pin)
    }

    fun updateTokens(model: LoginModel?) {
        AppConfig.refreshToken = model?.refreshToken ?: ""
        val loginInfo = getLoginInfo()
        saveLoginInfo(model.update(loginInfo?.data))
    }

    fun increasePinSetupCounter() {
        prefs.set(
            "lms_pin_setup_counter",
            if (getPinSetupCounter() > 8) 0 else getPinSetupCounter() + 1
        )
    }

    fun cleanPinSetupCounter() {
        prefs.set("lms_pin_setup_counter", 0)
    }

    fun getPinSetupCounter(): Int {
        return prefs.preference.getInt("lms_pin_setup_counter", 0)
    }

    /**
     * Property forms of the accessors above, as the Kotlin callers use them.
     */
    val token: String @JvmName("tokenProperty") get() = getToken()
    val refreshToken: String @JvmName("refreshTokenProperty") get() = getRefreshToken()
    val studentId: String @JvmName("studentIdProperty") get() = getStudentId()
    val loginInfo: LoginModel? @JvmName("loginInfoProperty") get() = getLoginInfo()
    val userGroupInfo: UserGroupInfoModel? @JvmName("userGroupInfoProperty") get() = getUserGroupInfo()
    val dataSSO: UserSSOModel? @JvmName("dataSSOProperty") get() = getDataSSO()
    val isInOfflineMode: Boolean @JvmName("isInOfflineModeProperty") get() = isInOfflineMode()
    val isUserLoggedIn: Boolean @JvmName("isUserLoggedInProperty") get() = isUserLoggedIn()
    val isTeacher: Boolean @JvmName("isTeacherProperty") get() = isTeacher()
    val isPin: Boolean @JvmName("isPinProperty") get() = isPin()
    val pinSetupCounter: Int @JvmName("pinSetupCounterProperty") get() = getPinSetupCounter()
    val lastNewsReadDate: Long @JvmName("lastNewsReadDateProperty") get() = getLastNewsReadDate()
    val googlePlayVersion: Int @JvmName("googlePlayVersionProperty") get() = getGooglePlayVersion()
    val lastUsedScheduleDate: CalendarDay @JvmName("lastUsedScheduleDateProperty") get() = getLastUsedScheduleDate()

    var startupActivity: String?
        @JvmName("getStartupActivityProperty") get() = getStartupActivity()
        @JvmName("setStartupActivityProperty") set(value) = setStartupActivity(value)
    var practicumURL: String
        @JvmName("getPracticumURLProperty") get() = getPracticumURL()
        @JvmName("setPracticumURLProperty") set(value) = setPracticumURL(value)
    var appId: String
        @JvmName("getAppIdProperty") get() = getAppId()
        @JvmName("setAppIdProperty") set(value) = setAppId(value)
    var username: String
        @JvmName("getUsernameProperty") get() = getUsername()
        @JvmName("setUsernameProperty") set(value) = setUsername(value)
    var userGroup: String
        @JvmName("getUserGroupProperty") get() = getLoginDetails("group")
        @JvmName("setUserGroupProperty") set(value) = setUserGroup(value)
    var userDetails: UserLMSModel?
        @JvmName("getUserDetailsProperty") get() = getUserDetails()
        @JvmName("setUserDetailsProperty") set(value) = setUserDetails(value)
    var biometricState: Boolean
        @JvmName("getBiometricStateProperty") get() = getBiometricState()
        @JvmName("setBiometricStateProperty") set(value) = setBiometricState(value)
    var zoom: Int
        @JvmName("getZoomProperty") get() = getZoom()
        @JvmName("setZoomProperty") set(value) = setZoom(value)
    var chatUnreadCount: Int
        @JvmName("getChatUnreadCountProperty") get() = getChatUnreadCount()
        @JvmName("setChatUnreadCountProperty") set(value) = setChatUnreadCount(value)
    var curatorChatUnreadCount: Int
        @JvmName("getCuratorChatUnreadCountProperty") get() = getCuratorChatUnreadCount()
        @JvmName("setCuratorChatUnreadCountProperty") set(value) = setCuratorChatUnreadCount(value)
    var newsUnreadCount: Int
        @JvmName("getNewsUnreadCountProperty") get() = getNewsUnreadCount()
        @JvmName("setNewsUnreadCountProperty") set(value) = setNewsUnreadCount(value)
    var lastLoginTime: Long
        @JvmName("getLastLoginTimeProperty") get() = getLastLoginTime()
        @JvmName("setLastLoginTimeProperty") set(value) = setLastLoginTime(value)
    var countWindowAddReview: Int
        @JvmName("getCountWindowAddReviewProperty") get() = getCountWindowAddReview()
        @JvmName("setCountWindowAddReviewProperty") set(value) = setCountWindowAddReview(value)
}
