/*
 * Stores schedule hashes, study plans and schedules in the default Realm and reads schedules back.
 * One shared Realm instance is reopened by any method that finds it closed. Each save deletes the
 * stored objects of its type and inserts the new ones in a single transaction, so every save
 * replaces that data wholesale. The hash, study plan and delete-all methods close the Realm
 * afterwards, while the schedule read and update methods leave it open, which the live results
 * they return depend on. Errors in the save paths are reported to Crash rather than rethrown.
 */
package com.obnedor.megacampus.pay.database.realm

import com.obnedor.megacampus.core.utils.Crash
import com.obnedor.megacampus.pay.database.models.HashResponse
import com.obnedor.megacampus.pay.database.models.StudyPlanResponse
import com.obnedor.megacampus.pay.domain.models.lms.HashModel
import com.obnedor.megacampus.pay.domain.models.lms.ScheduleModel
import com.obnedor.megacampus.pay.domain.models.lms.StudyPlanModel
import com.obnedor.megacampus.pay.mapper.item

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults

class RealmOperations {

    /**
     * Shared by every method. It is reassigned from the default instance whenever a method sees it
     * closed, since several methods close it after use.
     */
    private var realm: Realm = Realm.getDefaultInstance()

    //REGION SCHEDULE HASH
    /**
     * Сохраняем hash расписания
     */
    fun saveScheduleHash(sch_hash: HashModel?) {
        try {
            if (realm.isClosed) {
                realm = Realm.getDefaultInstance()
            }

            val hash: RealmResults<HashResponse> =
                realm.where(HashResponse::class.java).findAll()
            realm.beginTransaction()
            // The found hashes are deleted and then the whole HashResponse table is cleared as
            // well, so only the newly copied hash remains after commit.
            hash.deleteAllFromRealm()
            realm.delete(HashResponse::class.java)
            realm.copyToRealm(sch_hash.item())
            realm.commitTransaction()
            realm.close()
        } catch (e: Exception) {
            // Errors are reported rather than rethrown, so callers get no signal that the save
            // failed.
            Crash.recordException(e)
            realm.close()
        }
    }

    fun saveStudyPlanAndZachetka(
      studyPlanData: StudyPlanModel?  ) {

        // Plans flagged as cached are not written. A null plan does not return here and goes on to
        // the write.
        if (studyPlanData != null && studyPlanData.isCached)
            return

        try {

            // onInstanceRealm may begin a transaction itself when it reopens the Realm. In that
            // case onInTransaction sees one open and does not begin a second.
            onInstanceRealm()
            onInTransaction()

            realm.delete(StudyPlanResponse::class.java)
            realm.copyToRealm(studyPlanData.item())

            realm.commitTransaction()
            realm.close()
        } catch (e: Exception) {
            Crash.recordException(e)
            realm.close()
        }
    }


    fun deleteAll() {
        try {
            onInstanceRealm()
            onInTransaction()

            // Clears every object type in this Realm, not only the types this class writes.
            realm.deleteAll()
            realm.commitTransaction()
            realm.close()
        } catch (e: Exception) {
            Crash.recordException(e)
            realm.close()
        }
    }

    //REGION SCHEDULE
    fun getRealmSchedule(scheduleResponse: ScheduleModel?): RealmSchedule? {
        // With no new data this acts as a read: it returns the first stored schedule, or null when
        // none is stored.
        if (scheduleResponse?.data == null) {
            if (realm.isClosed) {
                realm = Realm.getDefaultInstance()
            }
            val schedule: RealmResults<RealmSchedule> =
                realm.where(RealmSchedule::class.java).findAll()
            return if (schedule.isEmpty()) null else schedule.first()
        }
        try {
            if (realm.isClosed) {
                realm = Realm.getDefaultInstance()
            }

            val old_sitems: RealmResults<RealmScheduleItem> =
                realm.where(RealmScheduleItem::class.java).findAll()
            val old_sdays: RealmResults<RealmScheduleDay> =
                realm.where(RealmScheduleDay::class.java).findAll()
            val old_schedules: RealmResults<RealmSchedule> =
                realm.where(RealmSchedule::class.java).findAll()
            // Joins a transaction the caller already opened. Only a transaction begun here is
            // committed here, at the end.
            val shouldStartTransaction = !realm.isInTransaction
            if (shouldStartTransaction) {
                realm.beginTransaction()
            }
            // Keeps each old item's calendar flag by id before the items are deleted, so the flag
            // survives a refresh.
            val calendarsMap = mutableMapOf<String, Boolean>()
            for (old_si in old_sitems) {
                calendarsMap[old_si.id] = old_si.calendar
            }
            old_sitems.deleteAllFromRealm()
            old_sdays.deleteAllFromRealm()
            old_schedules.deleteAllFromRealm()
            //сперва старые данные стерли
            val schedule: RealmSchedule = realm.createObject(RealmSchedule::class.java, scheduleResponse!!.hash)
            schedule.days = RealmList()
            //перезаполнили новыми из scheduleResponse и данных старого schedule

            val mscheduleItemModel: List<List<ScheduleModel.Data.ScheduleItemModel>> =
                scheduleResponse.data?.schedule ?: listOf()
            // Each inner list is one day, dated from its first item. Empty lists produce no day.
            for (j in mscheduleItemModel.indices) {
                val si = mscheduleItemModel[j]
                    val rday = RealmScheduleDay()
                    if(si.isNotEmpty()) {
                        rday.date = (si[0].date)
                        rday.sitems = RealmList()

                        for (i in si.indices) {
                            val calendar = si[i]
                            val scheduleItemID = calendar.id


                            val isCal = calendarsMap[scheduleItemID]
                            // Example: an old item with id "a" and calendar false keeps false,
                            // while a new id "b" that is absent from the map gets true.
                            calendar.calendar = isCal ?: true

                            val rmsi = RealmScheduleItem(calendar)
                            rday.sitems?.add(rmsi)
                        }
                        schedule.days?.add(rday)
                    }

            }
            //вебинары
            val mwebinarsModel = scheduleResponse.data?.webinars?.recordset
            // Webinar flags are looked up by scheduleWebinarId in the same map. A webinar joins
            // the day getDay finds for its date, or else a new day that is appended. Webinars
            // without a date are dropped.
            for (i: Int in mwebinarsModel?.indices ?: listOf()) {
                val calendar = (mwebinarsModel?.get(i))
                val scheduleWebinarId = calendar?.scheduleWebinarId
                val isCalendar = calendarsMap[scheduleWebinarId]
                calendar?.calendar = isCalendar ?: true
                val date = calendar?.date
                if (date != null) {
                    var rday = schedule.getDay(date)
                    val isNewDay = rday == null
                    if (rday == null) {
                        rday = RealmScheduleDay()
                        rday.date = calendar.date
                        rday.sitems = RealmList()
                    }
                    val rmi = calendar.let { RealmScheduleItem(it) }
                    rday.sitems?.add(rmi)
                    if (isNewDay) {
                        schedule.days?.add(rday)
                    }
                }
            }
            realm.copyToRealm(schedule)
            if (shouldStartTransaction) {
                realm.commitTransaction()
            }
            return schedule
        } catch (e: Exception) {
            Crash.recordException(e)
            realm.close()
        }
        return null
    }

    /**
     * Changes the flag of the item with this id; an unknown id changes nothing. It begins its own
     * transaction, so Realm throws if one is already open on this instance.
     */
    fun updateScheduleItemIsCalendar(id: String, isCalendar: Boolean) {
        if (realm.isClosed) {
            realm = Realm.getDefaultInstance()
        }
        val scheduleItem: RealmScheduleItem? =
            realm.where(RealmScheduleItem::class.java).equalTo("id", id).findFirst()
        if (scheduleItem != null) {
            realm.beginTransaction()
            scheduleItem.calendar = isCalendar
            realm.commitTransaction()
        }
    }

    /**
     * Returns live results tied to the shared instance. They become invalid once another method
     * closes it.
     */
    fun getSchedule(): RealmResults<RealmSchedule>? {
        if (realm.isClosed) {
            realm = Realm.getDefaultInstance()
        }
        return realm.where(RealmSchedule::class.java)?.findAll()
    }

    /**
     * Begins a transaction only when it had to reopen the Realm. An already open Realm is left for
     * onInTransaction to handle.
     */
    private fun onInstanceRealm() {
        if (realm.isClosed) {
            realm = Realm.getDefaultInstance()
            realm.beginTransaction()
        }
    }

    private fun onInTransaction() {
        if (!realm.isInTransaction) {
            realm.beginTransaction()
        }
    }

    /**
     * Следующий свободный id для RealmScheduleItem
     */
    private fun getNewId(): Int {
        val max: Number? = realm.where(RealmScheduleItem::class.java).max("id")
        return if (max == null) 0 else max.toInt() + 1
    }
}
