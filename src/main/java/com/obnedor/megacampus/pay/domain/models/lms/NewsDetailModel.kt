/*
 * Holds one news item's text fields, which are all mutable, non-null and required.
 */
package com.obnedor.megacampus.pay.domain.models.lms

data class NewsDetailModel(
    var title: String,
    var url: String,
    var guid: String,
    var description: String,
    var date: String,
    var creator: String,
    var content: String,
)
