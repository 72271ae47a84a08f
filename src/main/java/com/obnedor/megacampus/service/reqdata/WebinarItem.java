/*
 * Models one webinar entry read from JSON, with each field's Expose and SerializedName annotations
 * naming its key, and turns its timestamp strings into display text. getScheduleDate reformats the
 * instance's own date field, while the static getTime takes any timestamp string, so it can be
 * used for both date and dateEnd. Both first try a full date-time pattern, then a date-only
 * pattern, and fall back to the raw string. Each failed attempt is reported to ErrorLogger and
 * marked non-critical.
 */
package com.obnedor.megacampus.service.reqdata;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import logging.ErrorLogger;
import json.Expose;
import json.SerializedName;

public class WebinarItem {

    @Expose
    @SerializedName("scheduleWebinarId")
    public String scheduleWebinarId;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("dateEnd")
    public String dateEnd;

    @Expose
    @SerializedName("webinarLink")
    public String webinarLink;

    @Expose
    @SerializedName("linkToArchive")
    public String linkToArchive;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("teacherName")
    public String teacherName;

    @Expose
    @SerializedName("disciplineName")
    public String disciplineName;

    /**
     * Gives the date part as day-month-year. Input shaped "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"
     * both become "dd-MM-yyyy".
     */
    public String getScheduleDate() {
        // The formatters are created inside each call, so no SimpleDateFormat instance, which is
        // not thread-safe, is shared between callers. Locale.ENGLISH keeps the parsing of these
        // all-numeric patterns independent of the device locale.
        SimpleDateFormat readFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat wordFormatDate = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        SimpleDateFormat readFormatOnlyDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date dateFromReport = Objects.requireNonNull(readFormatDate.parse(date));
            return wordFormatDate.format(dateFromReport);
        } catch (ParseException e) {
            // A date-only string is logged once here and then parsed by the fallback. A string
            // neither pattern accepts is logged twice, under error code 0.
            e.printStackTrace();
            ErrorLogger.logException(new Exception("Error code 0 Ошибка парсера даты (" + date + ") в WebinarItem.java не критично!"));
            try {
                Date dateFromReport = Objects.requireNonNull(readFormatOnlyDate.parse(date));
                return wordFormatDate.format(dateFromReport);
            } catch (ParseException e2) {
                e2.printStackTrace();
                ErrorLogger.logException(new Exception("Error code 0 Ошибка парсера даты (" + date + ") в WebinarItem.java не критично!"));
            }
            // Reached only when both patterns fail, so the text is shown unchanged rather than
            // lost.
            return date;
        }
    }

    /**
     * Gives the hour and minute of a timestamp. For example, "... 14:30:00" yields "14:30", and a
     * null input also yields "00:00".
     */
    public static String getTime(String date) {
        if (date == null) return "00:00";
        SimpleDateFormat readFormatDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat wordFormatTime = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        SimpleDateFormat readFormatOnlyDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            Date dateFromReport = Objects.requireNonNull(readFormatDate.parse(date));
            return wordFormatTime.format(dateFromReport);
        } catch (ParseException e) {
            e.printStackTrace();
            ErrorLogger.logException(new Exception("Error code 1 Ошибка парсера времени (" + date + ") в WebinarItem.java не критично!"));
            try {
                // A date-only string parses to midnight, so this branch returns "00:00".
                Date dateFromReport = Objects.requireNonNull(readFormatOnlyDate.parse(date));
                return wordFormatTime.format(dateFromReport);
            } catch (ParseException e2) {
                e2.printStackTrace();
                ErrorLogger.logException(new Exception("Error code 1 Ошибка парсера времени (" + date + ") в WebinarItem.java не критично!"));
            }
        }
        // Reached only after both patterns fail. The caller's string is returned unchanged.
        return date;
    }

}
