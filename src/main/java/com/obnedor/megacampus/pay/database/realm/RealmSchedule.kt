/*
 * Realm-stored schedule keyed by hash, owning a list of days that can be looked up by date.
 */
package com.obnedor.megacampus.pay.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Расписание - группировка дней
 */
open class RealmSchedule : RealmObject() {

    @PrimaryKey
    var hash: String? = null
    var days: RealmList<RealmScheduleDay?>? = null

    /**
     * Scans days in list order and returns the first day whose date equals the argument, or null
     * when days is null or nothing matches.
     */
    fun getDay(date: String): RealmScheduleDay? {
        for(i:Int in days?.indices ?: listOf()){
            val d = days?.get(i)
            if(d?.date == date) return d
        }
        return null
    }
}
