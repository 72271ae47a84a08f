/*
 * Holds schedule state for a fixed span of days: the constructor builds the day list between the
 * range start and end, and per-day queries read ScheduleEntry rows from Realm. refreshData either
 * publishes the first cached ScheduleDayCache row or asks the data provider for the whole range.
 * The current date is kept both here and in preferences.
 */
package com.obnedor.megacampus.viewmodel;

import android.text.format.DateFormat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.obnedor.megacampus.service.reqdata.ScheduleResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;

import time.LocalDate;

import dates.DateUtils;

import schedule.ScheduleDay;

import models.ScheduleEntry;

import data.AppPreferences;

import utils.ErrorLogger;

import data.DataProvider;

import models.ScheduleDayCache;

public class ScheduleViewModel extends ViewModel {
    public boolean isLoading = true;

    public LiveData<ScheduleResponse> m_sched = new MutableLiveData<>();
    public MutableLiveData<ScheduleDayCache> m_schedule_days = new MutableLiveData<>();

    public LocalDate m_currDate = LocalDate.now();

    public DataProvider dataProvider;
    private AppPreferences m_auth;

    public LocalDate date1, date2;

    private ArrayList<ScheduleDay> m_schedule_days1;
    public Realm realm;

    /**
     * Any exception is logged and swallowed, so a failure can leave later fields such as the day
     * list or realm unset.
     */
    public ScheduleViewModel(DataProvider dataProvider, AppPreferences authRepo) {
        try {
            this.dataProvider = dataProvider;
            this.m_auth = authRepo;

            date1 = DateUtils.getRangeStart();
            date2 = DateUtils.getRangeEnd();

            m_schedule_days1 = DateUtils.getDaysBetween(date1, date2);
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Returns false both when the query failed and returned null and when no entries match.
     */
    public boolean dayHasSchedule(LocalDate date) {
        RealmResults<ScheduleEntry> list = getScheduleByDate(date);
        if (list == null) return false;
        return list.size() > 0;
    }

    public RealmResults<ScheduleEntry> getScheduleByDate(LocalDate date) {
        try {
            Date date2 = DateUtils.toDate(date);
            Realm db = Realm.getDefaultInstance();
            // Rows match only by exact string equality, so stored dates must use the same
            // two-digit day, two-digit month and four-digit year pattern.
            String dateStr = (String)DateFormat.format("dd-MM-yyyy", date2);
            return db.where(ScheduleEntry.class).equalTo("date", dateStr).findAll();
        } catch (Exception e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    public LocalDate getScheduleDay(int index) {
        // An index outside the day list throws IndexOutOfBoundsException; the null check only
        // covers null elements.
        ScheduleDay day = m_schedule_days1.get(index);
        if (day != null) return day.getDate();
        return null;
    }

    public int getScheduleDayIndex() {
        // Returns -1 when no element of the day list equals a day built from m_currDate.
        ScheduleDay day = new ScheduleDay(m_currDate);
        return m_schedule_days1.indexOf(day);
    }

    public ArrayList<ScheduleDay> getScheduleDays() {
        return m_schedule_days1;
    }

    public void refreshData() {
        try {
            RealmResults<ScheduleDayCache> results = realm.where(ScheduleDayCache.class).findAll();
            // With no cached rows, m_sched is replaced by the provider's result for date1 to date2
            // and the saved group; otherwise only the first cached row is published.
            if (results.isEmpty()) {
                m_sched = dataProvider.getSchedule(m_auth.getToken(), DateUtils.format(date1), DateUtils.format(date2), m_auth.getString("group"));
            } else {
                ScheduleDayCache cache = results.first();
                m_schedule_days.setValue(cache);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void setCurrentDate(LocalDate date) {
        this.m_currDate = date;
        m_auth.setCurrentDate(date);
    }
}
