/*
 * Holds one timetable entry read from JSON by Gson. Each of the ten nullable String fields is
 * bound by @SerializedName to its JSON key, and a key absent from the JSON leaves that field null.
 */
package com.obnedor.megacampus.pay.database.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class of vals only, equals, hashCode and copy cover all ten fields.
 * Unlike SemesterDiscipline and SemDisciplineVersionInfo, it does not extend RealmObject, so Realm
 * does not store it.
 */
data class ScheduleItem(
        @Expose
        @SerializedName("scheduleId")
        val scheduleId: String?,

        @Expose
        @SerializedName("date")
        val date: String?,

        @Expose
        @SerializedName("timeStart")
        val timeStart: String?,

        @Expose
        @SerializedName("timeEnd")
        val timeEnd: String?,

        @Expose
        @SerializedName("disciplineName")
        val disciplineName: String?,

        @Expose
        @SerializedName("teacherName")
        val teacherName: String?,

        @Expose
        @SerializedName("room")
        val room: String?,

        @Expose
        @SerializedName("corpus_name")
        val corpus_name: String?,

        @Expose
        @SerializedName("lessonTypeName")
        val lessonTypeName: String?,

        @Expose
        @SerializedName("groups")
        val groups: String?)
