/*
 * Carries a schedule payload: token and hash default to empty, and optional Data nests lesson
 * entries as a list of lists beside optional webinars.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class ScheduleModel(
    val token: String = "",
    val hash: String = "",
    val data: Data? = null,
) {
    data class Data(
        val schedule: List<List<ScheduleItemModel>> = emptyList(),
        val webinars: WebinarsModel? = null,
    ) {
        /**
         * Only calendar is mutable, defaulting to true, so it can change after construction.
         */
        data class ScheduleItemModel(
            val id: String,
            val date: String,
            val timeStart: String,
            val timeEnd: String,
            val disciplineName: String,
            val teacherName: String,
            val room: String,
            val corpus_name: String,
            val lessonTypeName: String,
            val groups: String,
            var calendar: Boolean = true
        )
    }
}
