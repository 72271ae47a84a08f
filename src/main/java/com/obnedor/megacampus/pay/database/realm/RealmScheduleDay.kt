/*
 * Realm-stored schedule day, keyed by its date string, holding that day's entries in sitems.
 */
package com.obnedor.megacampus.pay.database.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * День в расписании
 */
open class RealmScheduleDay : RealmObject() {
    @PrimaryKey
    var date: String? = null
    var sitems: RealmList<RealmScheduleItem>? = null
}
