/*
 * Stores one schedule entry in Realm, filled from either a lesson model or a webinar model; type
 * records which source was used, and fields that source does not supply stay null.
 */
package com.obnedor.megacampus.pay.database.realm

import com.obnedor.megacampus.core.extensions.ifNullOrEmpty
import com.obnedor.megacampus.pay.domain.models.lms.ScheduleModel
import com.obnedor.megacampus.pay.domain.models.lms.WebinarsModel

import io.realm.RealmObject

/**
 * Занятие в расписании
 */
open class RealmScheduleItem : RealmObject {

    companion object {

        /**
         * Values stored in type; the no-argument constructor leaves type at 0, which matches
         * neither.
         */
        const val TYPE_LESSON = 1
        const val TYPE_WEBINAR = 2
    }

    /**
     * No-argument constructor, as Realm needs one to create objects; id starts empty and calendar
     * true.
     */
    constructor() {
        id = ""
        calendar = true
    }

    /**
     * Copies a lesson item field by field; the web fields stay null and calendar takes the
     * source's value.
     */
    constructor(si: ScheduleModel.Data.ScheduleItemModel) {
        id = ""
        calendar = true
        id = si.id
        type = TYPE_LESSON
        date = si.date
        timeStart = si.timeStart
        timeEnd = si.timeEnd
        disciplineName = si.disciplineName
        teacherName = si.teacherName
        room = si.room
        corpusName = si.corpus_name
        lessonTypeName = si.lessonTypeName
        groups = si.groups
        calendar = si.calendar
    }

    constructor(wi: WebinarsModel.ItemModel) {
        id = ""
        calendar = true
        // A missing webinar id becomes an empty string, since id cannot be null.
        val tmpId = wi.scheduleWebinarId ?: ""
        id = tmpId
        type = TYPE_WEBINAR
        date = wi.date
        disciplineName = wi.disciplineName
        teacherName = wi.teacherName
        // A null or empty lesson type name falls back to the Russian label for webinar.
        lessonTypeName = wi.lessonTypeName.ifNullOrEmpty{"Вебинар"}
        webLink = wi.webinarLink
        webDescription = wi.description
        webLinkToArchive = wi.linkToArchive
        webName = wi.name
        timeStart = wi.timeStart
        timeEnd = wi.timeEnd
        calendar = wi.calendar
    }

    var id: String = ""
    var type = 0
    var date: String? = null
    var timeStart: String? = null
    var timeEnd: String? = null
    var disciplineName: String? = null
    var teacherName: String? = null
    var calendar = false
    var room: String? = null
    var corpusName: String? = null
    var lessonTypeName: String? = null
    var groups: String? = null
    var webLink: String? = null
    var webDescription: String? = null
    var webLinkToArchive: String? = null
    var webName: String? = null
}
