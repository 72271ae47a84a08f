/*
 * Models a webinar listing: a total kept as a string plus a recordset of items, empty by default.
 * Each item holds nullable schedule fields and a mutable calendar flag that starts as true.
 * getTime reduces a timestamp string to HH:mm by trying a full date-time pattern first, then a
 * date-only pattern, and falls back to the raw input.
 */
package com.obnedor.megacampus.pay.domain.models.lms

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

data class WebinarsModel(
    val total: String,
    val recordset: List<ItemModel> = emptyList()
) {

    data class ItemModel(
        val scheduleWebinarId: String?,
        val name: String?,
        val teacherName: String?,
        val linkToArchive: String?,
        val date: String?,
        val dateEnd: String?,
        val timeStart: String?,
        val timeEnd: String?,
        val description: String?,
        val disciplineName: String?,
        val webinarLink: String?,
        val lessonTypeName: String?,
        var calendar: Boolean = true
    ) {


        // Formats the date-time (or date-only) string as HH:mm; returns the input unchanged if it can't be parsed.
        fun getTime(dateStr: String?): String {
            // A null input is reported as midnight instead of failing.
            if (dateStr == null) return "00:00"

            val input = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val output = SimpleDateFormat("HH:mm", Locale.ENGLISH)
            val input2 = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val dateString: String
            try {
                val date = input.parse(dateStr)
                dateString = output.format(Objects.requireNonNull(date))
            } catch (e: ParseException) {
                e.printStackTrace()
                // A date-only value parses to midnight, so when this branch succeeds it yields
                // 00:00.
                try {
                    return output.format(Objects.requireNonNull(input2.parse(dateStr)))
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return dateStr
                }
            }

            return dateString
        }
    }
}
