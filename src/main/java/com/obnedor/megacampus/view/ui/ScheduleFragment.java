package com.obnedor.megacampus.view.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import adapter.ScheduleSlideAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.obnedor.megacampus.R;
import com.obnedor.megacampus.view.MainActivity;
import com.obnedor.megacampus.viewmodel.ScheduleViewModel;

import toolbar.ToolbarController;

import java.text.SimpleDateFormat;
import java.util.Date;

import calendar.CalendarMode;
import calendar.DayDecorator;
import calendar.DayViewFacade;
import calendar.LocalDate;
import calendar.OnDateChangedListener;
import calendar.OnMonthChangedListener;

import calendarformat.TitleFormatter;

import calendarspan.DotSpan;

import time.DayOfWeek;

import util.DateUtils;

import schedule.ScheduleDayCache;
import schedule.ScheduleDayCacheBuilder;

import support.ErrorLogger;

public class ScheduleFragment extends BaseFragment implements View.OnTouchListener, GestureDetector.OnGestureListener {
    private final String TAG = "ScheduleFragment";
    @BindView
    public MaterialCalendarView m_cv;
    @BindView
    public LinearLayout m_llRV;
    @BindView
    public ViewPager m_viewPager;
    public ScheduleSlideAdapter m_slideAdapter;

    @BindView
    public View mCurrentDayView;
    @BindView
    public TextView m_tvTodayWeekday;

    private CalendarMode m_cvDisplayMode = CalendarMode.WEEKS;

    private GestureDetector mGestureDetector;
    public ToolbarController m_toolbar;

    public ScheduleViewModel mViewModel;

    public ScheduleFragment() {
    }

    private void initCalendarView() {
        try {
            mCurrentDayView.setOnTouchListener(this);

            m_cv.N()
                    .g()
                    .l(mViewModel.date1)
                    .k(mViewModel.date2)
                    .g();

            m_cv.setTitleFormatter(new TitleFormatter() {
                @Override
                public CharSequence format(LocalDate date) {
                    String rez = getResources().getStringArray(R.array.months_array)[date.getMonth() - 1] + " " + String.valueOf(date.getYear());
                    return rez;
                }
            });

            m_cv.setTopbarVisible(false);

            m_cv.setOnDateChangedListener(new OnDateChangedListener() {
                @Override
                public void onDateSelected(MaterialCalendarView widget, LocalDate date, boolean selected) {
                    mViewModel.setCurrentDate(date);
                    updateRecycler();
                }
            });

            m_cv.j(new DayDecorator() {
                @Override
                public boolean shouldDecorate(LocalDate day) {
                    LocalDate currDate = mViewModel.m_currDate;
                    return currDate.getDay() == day.getDate().getDayOfMonth() &&
                            currDate.getMonth() == day.getDate().getMonthValue();
                }

                @Override
                public void decorate(DayViewFacade view) {
                    Drawable sDrawable = getResources().getDrawable(R.drawable.selected_day_circle);
                    int intColor = mC.getResources().getColor(R.color.mc_cal_selected_day);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(intColor);
                    view.addSpan(foregroundColorSpan);
                    view.setSelectionDrawable(sDrawable);
                }
            });

            m_cv.j(new DayDecorator() {
                @Override
                public boolean shouldDecorate(LocalDate day) {
                    return mViewModel.dayHasSchedule(day);
                }

                @Override
                public void decorate(DayViewFacade view) {
                    int colorini = mC.getResources().getColor(R.color.mc_gamma_secondary);
                    view.addSpan(new DotSpan(5f, colorini));
                }
            });

            m_cv.setOnMonthChangedListener(new OnMonthChangedListener() {
                @Override
                public void onMonthChanged(MaterialCalendarView widget, LocalDate date) {
                    updateToolbarTitle(date, true);
                }
            });

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }


    public static ScheduleFragment newInstance() {
        return new ScheduleFragment();
    }

    // Moves the calendar to the next or previous page when the newly selected day
    // lies on the other side of a week or month boundary.
    private void scrollMCVtoAnotherPage(LocalDate cur_date, LocalDate new_date) {
        if (m_cvDisplayMode == CalendarMode.WEEKS) {

            if (new_date.isAfter(cur_date))

                if (new_date.getDate().getDayOfWeek() == DayOfWeek.MONDAY) {
                    m_cv.y();
                }

            if (new_date.isBefore(cur_date))

                if (new_date.getDate().getDayOfWeek() == DayOfWeek.SUNDAY) {
                    m_cv.z();
                }
        }

        if (m_cvDisplayMode == CalendarMode.MONTHS) {
            if (new_date.isBefore(cur_date) && (cur_date.getDay() == 1)) {
                m_cv.z();
            }
            if (new_date.isAfter(cur_date))
                if (new_date.getMonth() != cur_date.getMonth()) {
                    m_cv.y();
                }
        }
    }


    private void updateControlsVisibility() {
        int visibility;

        if (mViewModel.isLoading) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;
        }
        m_cv.setVisibility(visibility);
        m_llRV.setVisibility(visibility);
    }

    private void updateRecycler() {
        try {
            m_cv.A();
            updateToolbarTitle(mViewModel.m_currDate, false);
            updateTodayViews();
            int sched_ind = mViewModel.getScheduleDayIndex();
            m_viewPager.setCurrentItem(sched_ind);

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    private void updateTodayViews() {
        try {
            LocalDate today = mViewModel.m_currDate;
            SimpleDateFormat fullDate = new SimpleDateFormat("EEEE");
            SimpleDateFormat monthName = new SimpleDateFormat("MMMM");
            Date day = DateUtils.toDate(today.getYear(), today.getMonth(), today.getDay());
            String str_today = fullDate.format(day);
            m_tvTodayWeekday.setText(DateUtils.formatDayName(str_today));

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    private void updateToolbarTitle(LocalDate date, boolean only_month) {
        SimpleDateFormat monthName = new SimpleDateFormat("MMMM");
        Date day = DateUtils.toDate(date.getYear(), date.getMonth(), date.getDay());
        String str_month = date.getDay() + " " + monthName.format(day) + " " + String.valueOf(date.getYear());
        if (only_month) {
            str_month = getResources().getStringArray(R.array.months_array)[date.getMonth() - 1] + " " + String.valueOf(date.getYear());
        }

        if (m_toolbar == null) {
            m_toolbar = ((MainActivity) getActivity()).getToolbarController();
        }
        m_toolbar.setTitle(str_month);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            mViewModel = ViewModelProviders.of(this, viewModelFactory).get(ScheduleViewModel.class);
            m_toolbar = ((MainActivity) getActivity()).getToolbarController();

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.fragment_schedule_, container, false);
            ButterKnife.bind(this, view);

            m_viewPager.c(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    LocalDate date = mViewModel.getScheduleDay(position);
                    if (date != null) {
                        m_cv.setSelectedDate(date);
                        scrollMCVtoAnotherPage(mViewModel.m_currDate, date);
                        mViewModel.setCurrentDate(date);
                        updateRecycler();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            return view;
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }

        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGestureDetector = new GestureDetector(getContext(), this);
        initCalendarView();
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        Log.d(TAG, "onDown called");
        return false;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float velocity) {
        CalendarMode cur_disp_mode = m_cvDisplayMode;

        if (velocity > 0 && cur_disp_mode == CalendarMode.WEEKS) {
            m_cvDisplayMode = CalendarMode.MONTHS;
        } else
            if (velocity < 0 && cur_disp_mode == CalendarMode.MONTHS) {
                m_cvDisplayMode = CalendarMode.WEEKS;
            }

        if (m_cvDisplayMode != cur_disp_mode) {
            m_cv.N()
                    .g()
                    .i(m_cvDisplayMode)
                    .g();
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        Log.d(TAG, "onLongPress called");
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        Log.d(TAG, "onSingleTapUp called");
        return false;
    }

    public void setCurrentDayToToday() {
        LocalDate today = LocalDate.today();
        mViewModel.setCurrentDate(today);
        m_cv.G(today, true);
        m_cv.setSelectedDate(today);
        updateRecycler();

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.current_day_block) {
            mGestureDetector.onTouchEvent(event);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("DEBUG", "ScheduleFragment onResume");
        try {
            if (mFBA != null) {
                mFBA.a("Р_Расписание",null);
            }
            mViewModel.refreshData();
            mViewModel.m_sched.f(lco, response -> {
                try {
                    ScheduleDayCache schedDayCache = new ScheduleDayCacheBuilder().build(response);
                    mViewModel.m_schedule_days.k(schedDayCache);
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
            });

            mViewModel.m_schedule_days.f(lco, schedule_cache -> {
                try {
                    mViewModel.isLoading = false;
                    m_slideAdapter = new ScheduleSlideAdapter(getContext(), mViewModel);

                    m_slideAdapter.setCallback(new ScheduleSlideAdapter.Callback() {
                    });
                    m_viewPager.setAdapter(m_slideAdapter);
                    updateControlsVisibility();
                    updateRecycler();
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
            });

            if (m_cv != null) {
                m_cv.setCurrentDate(mViewModel.m_currDate);
                m_cv.setSelectedDate(mViewModel.m_currDate);

            }

        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

}
