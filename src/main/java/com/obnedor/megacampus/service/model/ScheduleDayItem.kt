/*
 * Pairs a calendar day with a lesson count; two items are equal when their dates match, whatever
 * their lesson counts.
 */
package com.obnedor.megacampus.service.model

import com.prolificinteractive.materialcalendarview.CalendarDay

class ScheduleDayItem(
        var date: CalendarDay) {
    var lessons: Int = 0

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is ScheduleDayItem) {
            return false
        }
        return if (other === this) {
            true
        } else date == other.date
    }

    /**
     * Hashes only the date to match equals, so items keyed in sets or maps collapse by day.
     */
    override fun hashCode(): Int {
        return date.hashCode()
    }
}
