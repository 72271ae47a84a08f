/*
 * Expandable-list group of study items for one semester, with a semester number and a
 * current-semester flag.
 */
package com.obnedor.megacampus.service.model

import android.os.Parcel

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class Semester : ExpandableGroup<StudyItem> {
    var isCurrent: Boolean = false
    var number: Int = 0

    constructor(number: Int, title: String, items: List<StudyItem>) : super(title, items) {
        this.number = number
    }

    /**
     * These two constructors leave number at 0 and isCurrent false; the parcel one does not
     * restore either.
     */
    constructor(title: String) : super(title, arrayListOf())
    constructor(parcel: Parcel) : super(parcel)
}
