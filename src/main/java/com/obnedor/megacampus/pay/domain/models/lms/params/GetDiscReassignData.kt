/*
 * Holds two id strings as var properties, which callers can reassign after construction.
 */
package com.obnedor.megacampus.pay.domain.models.lms.params

data class GetDiscReassignData(
    var studentId: String,
    var groupDisciplineVersionId: String,
)
