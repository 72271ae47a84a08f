/*
 * Shows the schedule as a MaterialCalendarView, in week or month mode, above a ViewPager of
 * schedule days, both kept on the view model's current date vm.mCurrdate. A page swipe or a
 * calendar pick writes that date into the view model and then calls updateRecycler, which redraws
 * the decorators, the toolbar title and the weekday header and moves the pager to
 * vm.scheduleDayIndex. A vertical fling on the today header reaches the GestureDetector through
 * onTouch and switches the calendar between weeks and months. A schedule item's calendar intent
 * goes through onCalendarPermission, which parks it until the WRITE_CALENDAR answer and then hands
 * it to onEvent.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.obnedor.megacampus.R
import com.obnedor.megacampus.core.services.extras.AppConfig
import com.obnedor.megacampus.core.services.extras.DateUtils
import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.databinding.FragmentScheduleBinding
import com.obnedor.megacampus.pay.database.realm.RealmOperations
import com.obnedor.megacampus.presentation.adapter.ScheduleAdapter
import com.obnedor.megacampus.presentation.adapter.ScheduleSlideAdapter
import com.obnedor.megacampus.presentation.fragments.BaseFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch

/** The schedule tab: a week/month calendar over a pager of days (joined from the old view/ui/ScheduleFragment). */
class ScheduleFragment : BaseFragment(), View.OnTouchListener, GestureDetector.OnGestureListener,
    ScheduleAdapter.EventListener {
    private val TAG = "ScheduleFragment"
    val vm: ScheduleViewModel by viewModels()
    var binding: FragmentScheduleBinding? = null
    var mSlideAdapter: ScheduleSlideAdapter? = null
    private var mCvDisplayMode = CalendarMode.WEEKS
    private var mGestureDetector: GestureDetector? = null
    /**
     * The intent and item id waiting for the permission answer; set just before the request and
     * cleared when the answer arrives.
     */
    private var pendingCalendarEvent: Pair<Intent?, String>? = null

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val calendarPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            val (intent, itemId) = pendingCalendarEvent ?: return@registerForActivityResult
            pendingCalendarEvent = null
            if (granted) onEvent(intent, itemId)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentScheduleBinding.inflate(inflater, container, false)
        binding!!.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Positions that the view model cannot map to a day are ignored.
                val date = vm.getScheduleDay(position) ?: return
                binding?.calendarView?.selectedDate = date
                // Runs before setCurrentDate so that vm.mCurrdate still holds the previous day,
                // which scrollMCVtoAnotherPage compares against.
                scrollMCVtoAnotherPage(vm.mCurrdate, date)
                vm.setCurrentDate(date)
                updateRecycler()
            }
        })
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        act?.onShowAllBars(true)
        // The detector gets events only from onTouch, which is attached to the today header.
        mGestureDetector = GestureDetector(requireContext(), this)
        initCalendarView()
        onObservers()
        // When online and not in offline mode, the tokens are refreshed first; otherwise the data
        // is refreshed directly.
        if (AppConfig.isOnline && !vm.auth.isInOfflineMode()) vm.refreshTokens() else vm.refreshData()
        // a practicum push stored its page: it opens over the schedule, once
        if (vm.getStartupActivity() == "practicum" && vm.getPracticumURL().isNotEmpty()) {
            // The URL is kept in a local because the two clean calls come before the navigation.
            val url = vm.getPracticumURL()
            vm.cleanStartupActivity()
            vm.cleanPracticumURL()
            navigateSafe(R.id.testingFragment, Bundle().apply { putString("url", url) })
        }
    }

    private fun onObservers() {
        // Each observer block takes the fragment and runs on the view lifecycle scope, so it is
        // cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = SaveScheduleDays(this))
        viewLifecycleOwner.lifecycleScope.launch(block = ShowScheduleDays(this))
        viewLifecycleOwner.lifecycleScope.launch(block = AfterTokensRefresh(this))
        viewLifecycleOwner.lifecycleScope.launch(block = ShowMainAlert(this))
    }

    private fun initCalendarView() {
        val cv = binding?.calendarView ?: return
        // Any failure in the calendar setup is recorded and swallowed, so the view still shows
        // with whatever setup was done.
        try {
            binding?.todayHeader?.root?.setOnTouchListener(this)
            cv.state().edit()
                .setMinimumDate(vm.date1)
                .setMaximumDate(vm.date2)
                .setCalendarDisplayMode(mCvDisplayMode)
                .commit()
            cv.setTitleFormatter { day -> monthTitle(day) }
            // With the library's title bar hidden, the month title reaches the toolbar through the
            // month-changed listener below.
            cv.topbarVisible = false
            cv.setOnDateChangedListener { _, date, _ ->
                vm.setCurrentDate(date)
                updateRecycler()
            }
            cv.addDecorator(object : DayViewDecorator {
                // Only the current day matches; updateRecycler invalidates the decorators so this
                // check runs again after the date moves.
                override fun shouldDecorate(day: CalendarDay) = day == vm.mCurrdate

                override fun decorate(view: DayViewFacade) {
                    view.addSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.mc_cal_selected_day)))
                    ContextCompat.getDrawable(requireContext(), R.drawable.selected_day_circle)?.let { view.setSelectionDrawable(it) }
                }
            })
            cv.addDecorator(object : DayViewDecorator {
                override fun shouldDecorate(day: CalendarDay) = vm.dayHasSchedule(day)

                override fun decorate(view: DayViewFacade) {
                    view.addSpan(DotSpan(5f, ContextCompat.getColor(requireContext(), R.color.mc_gamma_secondary)))
                }
            })
            // Paging the calendar shows only the month and year; picking a day replaces that with
            // the full date through updateRecycler.
            cv.setOnMonthChangedListener { _, date -> updateToolbarTitle(date, true) }
            cv.currentDate = vm.mCurrdate
            cv.selectedDate = vm.mCurrdate
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    private fun monthTitle(date: CalendarDay): String =
        resources.getStringArray(R.array.months_array)[date.month] + " " + date.year

    // Moves the calendar to the next or previous page when the newly selected day
    // lies on the other side of a week or month boundary.
    private fun scrollMCVtoAnotherPage(curDate: CalendarDay, newDate: CalendarDay) {
        val cv = binding?.calendarView ?: return
        val weekDay = newDate.calendar.get(Calendar.DAY_OF_WEEK)
        if (mCvDisplayMode == CalendarMode.WEEKS) {
            // The checks treat Monday as the first day of a week. Moving forward onto a Monday,
            // for example from a Sunday to the next day, lands on the next row, so the calendar
            // pages on. Moving back onto a Sunday pages back.
            if (newDate.isAfter(curDate) && weekDay == Calendar.MONDAY) cv.goToNext()
            if (newDate.isBefore(curDate) && weekDay == Calendar.SUNDAY) cv.goToPrevious()
        } else {
            // Going back from the 1st lands in the previous month. Going forward into another
            // month, for example from the 31st to the 1st, pages on.
            if (newDate.isBefore(curDate) && curDate.day == 1) cv.goToPrevious()
            if (newDate.isAfter(curDate) && newDate.month != curDate.month) cv.goToNext()
        }
    }

    fun updateControlsVisibility() {
        val visibility = if (vm.isLoading) View.GONE else View.VISIBLE
        binding?.calendarView?.visibility = visibility
        binding?.recyclerLl?.visibility = visibility
    }

    fun updateRecycler() {
        try {
            // Both decorators depend on vm.mCurrdate, so they are redrawn here.
            binding?.calendarView?.invalidateDecorators()
            updateToolbarTitle(vm.mCurrdate, false)
            // The weekday name follows the default locale, and its first letter is uppercased for
            // locales that write day names in lowercase.
            binding?.todayHeader?.weekDay?.text = SimpleDateFormat("EEEE").format(vm.mCurrdate.date)
                .replaceFirstChar { it.uppercase() }
            binding?.viewpager?.currentItem = vm.scheduleDayIndex
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    private fun updateToolbarTitle(date: CalendarDay, onlyMonth: Boolean) {
        // The full form is the day, the month name and the year: day 5 gives "5 " + the MMMM name
        // + " " + the year.
        act?.mToolbarContainer?.title = if (onlyMonth) monthTitle(date)
        else date.day.toString() + " " + SimpleDateFormat("MMMM").format(date.date) + " " + date.year
    }

    /** A day chosen in the annual calendar. */
    fun updateDate(date: CalendarDay) {
        // The view model is updated first so that the decorators and the pager index read the new
        // date.
        vm.setCurrentDate(date)
        binding?.calendarView?.setCurrentDate(date, true)
        binding?.calendarView?.selectedDate = date
        updateRecycler()
    }

    fun setCurrentDayToToday() = updateDate(CalendarDay.today())

    fun onGoLogin() {
        navigateSafe(R.id.loginLMSFragment, Bundle().apply { putBoolean("justLoggedOut", true) })
    }

    /**
     * Starts the calendar intent if there is one, marks the item in Realm with isCalendar false
     * and redraws the pager; failures are only recorded.
     */
    override fun onEvent(intent: Intent?, itemId: String) {
        try {
            if (intent != null) startActivity(intent)
            RealmOperations().updateScheduleItemIsCalendar(itemId, false)
            mSlideAdapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            Crash.recordException(e)
        }
    }

    override fun onCalendarPermission(intent: Intent?, itemId: String) {
        pendingCalendarEvent = intent to itemId
        calendarPermission.launch(Manifest.permission.WRITE_CALENDAR)
    }

    override fun onResume() {
        super.onResume()
        mFBA?.logEvent("Р_Расписание", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view go, and the binding?. calls elsewhere then do
        // nothing.
        binding = null
    }

    override fun onDown(e: MotionEvent): Boolean = false

    /**
     * A downward fling (positive velocityY) opens the week into a month, and an upward one folds
     * the month back into a week; other flings keep the mode and skip the commit.
     */
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val curDispMode = mCvDisplayMode
        if (velocityY > 0 && curDispMode == CalendarMode.WEEKS) mCvDisplayMode = CalendarMode.MONTHS
        else if (velocityY < 0 && curDispMode == CalendarMode.MONTHS) mCvDisplayMode = CalendarMode.WEEKS
        if (mCvDisplayMode != curDispMode) {
            binding?.calendarView?.state()?.edit()?.setCalendarDisplayMode(mCvDisplayMode)?.commit()
        }
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        Log.d(TAG, "onLongPress called")
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    /**
     * Returns true for every event on the today header, so the header keeps receiving the gesture
     * after ACTION_DOWN and the detector can see a fling.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        mGestureDetector?.onTouchEvent(event)
        return true
    }
}
