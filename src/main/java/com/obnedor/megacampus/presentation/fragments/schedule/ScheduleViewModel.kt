/*
 * Backs the schedule screen. On creation it builds the list of days between two bounds from
 * DateUtils, then serves schedule data either from the local Realm store or by launching a
 * ScheduleCall block. Results and events reach the screen through shared flows. The selected day
 * is kept in mCurrdate and mirrored to prefs until the ViewModel is cleared. Token refresh and
 * main-alert checks run as IO work and report back through the same flows.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.text.format.DateFormat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.obnedor.megacampus.core.services.extras.DateUtils
import com.obnedor.megacampus.core.services.pref.PrefsProvider
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.database.realm.RealmOperations
import com.obnedor.megacampus.pay.database.realm.RealmSchedule
import com.obnedor.megacampus.pay.database.realm.RealmScheduleItem
import com.obnedor.megacampus.pay.domain.models.lms.MainAlertModel
import com.obnedor.megacampus.pay.domain.models.lms.ScheduleModel
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase
import com.obnedor.megacampus.service.model.ScheduleDayItem
import io.realm.Realm
import io.realm.RealmResults
import java.util.Calendar
import javax.inject.Inject
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class ScheduleViewModel @Inject constructor(
    internal val auth: PrefsProvider,
    internal val lmsUseCase: LMSUseCase
) : ViewModel() {
    var isLoading = true
    /**
     * With the default replay of zero, these flows keep no value, so anything emitted while
     * nothing is collecting is lost.
     */
    val mSched by lazy {
        MutableSharedFlow<ScheduleModel?>()
    }
    val mScheduleDays by lazy {
        MutableSharedFlow<RealmSchedule?>()
    }
    val mMainAlert by lazy { MutableSharedFlow<MainAlertModel>() }
    var mCurrdate: CalendarDay = CalendarDay.today()
    val isTokensRefreshed by lazy { MutableSharedFlow<Boolean>() }
    var isCheckMainAlert = true
    var isRefresh = false
    var notIgnoreScroll = true
    var date1: CalendarDay? = null
    var date2: CalendarDay? = null
    var scheduleDays: ArrayList<ScheduleDayItem>? = null

    /**
     * Gives 0 only when scheduleDays is null. It gives -1 when the current date is not in the
     * list, since indexOf uses ScheduleDayItem equality.
     */
    val scheduleDayIndex: Int
        get() = scheduleDays?.indexOf(ScheduleDayItem(mCurrdate)) ?: 0


    /**
     * If DateUtils throws, the exception is recorded and scheduleDays stays null. Later,
     * getScheduleDay returns null and scheduleDayIndex returns 0.
     */
    init {
        try {
            date1 = DateUtils.scheduleDate1
            date2 = DateUtils.scheduleDate2
            scheduleDays = generateListOfDates(date1, date2)
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Clears the persisted date so a later screen does not reuse the last selection.
        auth.setLastUsedScheduleDate(null)
    }

    /**
     * Both bounds are inclusive, so three consecutive days give three items. If date1 is after
     * date2 the list is empty. A null bound falls back to the current moment.
     */
    private fun generateListOfDates(
        date1: CalendarDay?,
        date2: CalendarDay?
    ): ArrayList<ScheduleDayItem> {
        val dates = ArrayList<ScheduleDayItem>()
        val calendar1 = Calendar.getInstance().also {
            if (date1 != null) {
                it.time = DateUtils.convertCalendarDay2Date(date1)
            }
        }
        val calendar2 = Calendar.getInstance().also {
            if (date2 != null) {
                it.time = DateUtils.convertCalendarDay2Date(date2)
            }
        }
        while (!calendar1.after(calendar2)) {
            dates.add(ScheduleDayItem(DateUtils.convertDate2CalendarDay(calendar1.time)))
            calendar1.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dates
    }

    fun refreshData() {
        try {
            val schedule = RealmOperations().getSchedule()
            // A null result is not treated as empty. Without isRefresh, a null schedule therefore
            // emits null instead of fetching.
            if (schedule?.isEmpty() == true || isRefresh) {
                getSchedule(
                    auth.getToken(), DateUtils.getFormattedDate(date1), DateUtils.getFormattedDate(date2),
                    auth.getLoginDetails("group")
                )
            } else {
                // first() is only reached with a non-empty or null result, so it cannot hit an
                // empty collection here.
                val realmSchedule = schedule?.first()
                viewModelScope.launch { mScheduleDays.emit(realmSchedule) }
            }
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    /**
     * The arguments are reordered on the way in. The caller passes the dates before the group,
     * while ScheduleCall receives the group before the dates.
     */
    private fun getSchedule(token: String, date1: String, date2: String, groupId: String) {
        viewModelScope.launch(
            block = ScheduleCall(token, groupId, date1, date2, this)
        )
    }

    /**
     * A null day, or a failed lookup that returns null, both give false.
     */
    fun dayHasSchedule(day: CalendarDay?): Boolean {
        var hasSchedules: Boolean
        Realm.getDefaultInstance()
            .use { realm ->
                val results = day?.let { day ->
                    getScheduleByDate(day)
                }
                hasSchedules = results != null && results.size > 0
            }
        return hasSchedules
    }

    /**
     * Matches with contains, so a stored date that also has a time part still matches. Day-first
     * format is tried first; year-first is tried only when that finds nothing.
     */
    fun getScheduleByDate(currDate: CalendarDay): RealmResults<RealmScheduleItem>? {
        var scheduleItems: RealmResults<RealmScheduleItem>?
        try {
            val mDate = DateUtils.convertCalendarDay2Date(currDate)
            val tmpDate = DateFormat.format("dd-MM-yyyy", mDate) as String
            val tmpDate2 = DateFormat.format("yyyy-MM-dd", mDate) as String
            Realm.getDefaultInstance().use { realm ->
                scheduleItems =
                    realm.where(RealmScheduleItem::class.java)
                        .contains("date", tmpDate)
                        .findAll()
                if (scheduleItems?.size == 0) {
                    scheduleItems =
                        realm.where(RealmScheduleItem::class.java)
                            .contains("date", tmpDate2)
                            .findAll()
                }
            }
        } catch (ex: java.lang.Exception) {
            Crash.recordException(ex)
            // On any error the caller gets null, and dayHasSchedule reads that as no schedule.
            scheduleItems = null
        }
        return scheduleItems
    }

    fun getScheduleDay(position: Int): CalendarDay? {
        // An index outside the list, including -1 from scheduleDayIndex, yields null.
        return scheduleDays?.getOrNull(position)?.date
    }

    fun setCurrentDate(date: CalendarDay) {
        mCurrdate = date
        // Persisting here is undone by onCleared.
        auth.setLastUsedScheduleDate(mCurrdate)
    }

    fun refreshTokens() {
        viewModelScope.launch {
            val request = withContext(
                Dispatchers.IO,
                RefreshTokensCall(this@ScheduleViewModel)
            )
            request.onSuccess { loginResponse ->
                auth.updateTokens(loginResponse)
                auth.saveRefreshToken()
                val groupIds = auth.getLoginInfo()?.data?.groupinfo?.map { it.groupId }
                val studentIds = auth.getLoginInfo()?.data?.groupinfo?.map { it.studentId }
                // Every group and student of the refreshed login must already be known
                var isEqual = true
                // Emits false if any group or student id in the response is missing from the
                // stored lists. A null id is compared as an empty string. A null stored list skips
                // its check, and empty response groupinfo leaves the result true.
                loginResponse.data?.groupinfo?.forEach {
                    if (groupIds != null && !groupIds.contains(it.groupId ?: "")) {
                        isEqual = false
                    }
                    if (studentIds != null && !studentIds.contains(it.studentId ?: "")) {
                        isEqual = false
                    }
                }
                isTokensRefreshed.emit(isEqual)
            }.onFailure { ex ->
                isTokensRefreshed.emit(false)
            }
        }
    }

    fun getMainAlert() {
        viewModelScope.launch {
            val request = withContext(
                Dispatchers.IO,
                MainAlertCall(this@ScheduleViewModel)
            )
            // Nothing runs on failure, so isCheckMainAlert stays true. The flag is only cleared
            // after a successful response, whether or not the alert is active.
            request.onSuccess { mainAlert ->
                if (mainAlert.data?.isActive == true)
                    mMainAlert.emit(mainAlert)
                isCheckMainAlert = false
            }
        }
    }

    fun getStartupActivity() = auth.startupActivity

    fun cleanStartupActivity() {
        // Resets to an empty string rather than null.
        auth.startupActivity = ""
    }

    fun getPracticumURL() = auth.practicumURL

    fun cleanPracticumURL() {
        // Same reset as cleanStartupActivity, applied to the practicum URL.
        auth.practicumURL = ""
    }


}
