/*
 * Gson-mapped webinar schedule entry whose two methods turn server date strings into display text.
 * Each method first parses the full "yyyy-MM-dd HH:mm:ss" pattern, then falls back to the
 * date-only "yyyy-MM-dd" pattern, reporting every failed parse to Crash as non-critical. If both
 * parses fail, the raw input string is returned unchanged, so callers may get text in an
 * unexpected format rather than an exception.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obnedor.megacampus.core.utils.Crash

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

/**
 * Data container for a webinar schedule item
 */
data class WebinarItem(
    @SerializedName("scheduleWebinarId")
    @Expose
    var scheduleWebinarId: String?,

    @SerializedName("name")
    @Expose
    var name: String?,

    @SerializedName("teacherName")
    @Expose
    var teacherName: String?,

    @SerializedName("linkToArchive")
    @Expose
    var linkToArchive: String?,

    @SerializedName("date")
    @Expose
    var date: String?,

    @SerializedName("dateEnd")
    @Expose
    var dateEnd: String?,

    @SerializedName("timeStart")
    @Expose
    val timeStart: String?,

    @SerializedName("timeEnd")
    @Expose
    val timeEnd: String?,

    @SerializedName("description")
    @Expose
    var description: String?,

    @SerializedName("disciplineName")
    @Expose
    var disciplineName: String?,

    @SerializedName("webinarLink")
    @Expose
    var webinarLink: String?,

    @SerializedName("webinarArchive")
    @Expose
    var webinarArchive: String?,

    @SerializedName("lessonTypeName")
    @Expose
    var lessonTypeName: String?
) {
    // получить дату вебинара
    fun getScheduleDate(): String? {
        // A missing date gives null, not an empty string, so display code must handle null.
        if (date == null) return null
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val dateFormat2 = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        val dateFormat3 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        return try {
            // On success the output is "dd-MM-yyyy", the day and year swapped to the ends; the
            // time part of the input is dropped.
            dateFormat2.format(Objects.requireNonNull(dateFormat.parse(date)))
        } catch (e: ParseException) {
            e.printStackTrace()
            Crash.recordException(Exception("Error code 0 Ошибка парсера даты ($date) в WebinarItem.java не критично!"))
            try {
                // The second try covers values sent without a time part; the output format is the
                // same.
                dateFormat2.format(Objects.requireNonNull(dateFormat3.parse(date)))
            } catch (ex: ParseException) {
                ex.printStackTrace()
                Crash.recordException(Exception("Error code 0 Ошибка парсера даты ($date) в WebinarItem.java не критично!"))
                // Both formats failed, so the original text is shown as is.
                date
            }
        }
    }

    // получение времени вебинара
    fun getTime(dateStr: String?): String {
        // Unlike getScheduleDate, null here yields a fixed "00:00" string, so the result is never
        // null for null input.
        if (dateStr == null) return "00:00"

        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val dateFormat2 = SimpleDateFormat("HH:mm", Locale.ENGLISH)
        val dateFormat3 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

        return try {
            // For example, an input ending in " 14:05:30" gives "14:05", with the seconds dropped.
            dateFormat2.format(Objects.requireNonNull(dateFormat.parse(dateStr)))
        } catch (e: ParseException) {
            e.printStackTrace()
            Crash.recordException(Exception("Error code 1 Ошибка парсера времени ($dateStr) в WebinarItem.java не критично!"))
            try {
                // A date-only value parses as midnight, so this branch always yields "00:00".
                dateFormat2.format(Objects.requireNonNull(dateFormat3.parse(dateStr)))
            } catch (ex: ParseException) {
                ex.printStackTrace()
                Crash.recordException(Exception("Error code 1 Ошибка парсера времени ($dateStr) в WebinarItem.java не критично!"))
                // Both parses failed, so the raw input is returned instead of an "HH:mm" time.
                dateStr
            }
        }
    }
}
