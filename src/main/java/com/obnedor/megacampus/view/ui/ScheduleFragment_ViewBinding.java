/*
 * Fills the view fields of a ScheduleFragment from a view hierarchy and later clears them. The
 * constructor looks up each view by its resource id in source and stores it on the target. It
 * keeps the target so that unbind can null the same five fields. Unbind works once per instance: a
 * second call finds no target and throws.
 */
package com.obnedor.megacampus.view.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.obnedor.megacampus.R;

import binding.ViewBinder;

public class ScheduleFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment until unbind runs; null afterwards marks the bindings as cleared.
     */
    public ScheduleFragment target;

    public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
        this.target = target;

        target.m_cv = ViewBinder.findRequiredViewAsType(source, R.id.CalendarView, "field 'm_cv'", MaterialCalendarView.class);
        target.m_llRV = ViewBinder.findRequiredViewAsType(source, R.id.recycler_ll, "field 'm_llRV'", LinearLayout.class);
        // Stored as a plain View, so no type is requested for this lookup.
        target.mCurrentDayView = ViewBinder.findRequiredView(source, R.id.current_day_block, "field 'mCurrentDayView'");
        target.m_tvTodayWeekday = ViewBinder.findRequiredViewAsType(source, R.id.week_day, "field 'm_tvTodayWeekday'", TextView.class);
        target.m_viewPager = ViewBinder.findRequiredViewAsType(source, R.id.viewpager, "field 'm_viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ScheduleFragment target = this.target;
        // Throwing here stops a repeated unbind from going unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.m_cv = null;
        target.m_llRV = null;
        target.mCurrentDayView = null;
        target.m_tvTodayWeekday = null;
        target.m_viewPager = null;
    }
}
