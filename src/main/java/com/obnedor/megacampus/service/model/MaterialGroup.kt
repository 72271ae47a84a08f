/*
 * Titled expandable-list group of material items, built from a title with or without items, or
 * restored from a parcel.
 */
package com.obnedor.megacampus.service.model

import android.os.Parcel

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup

class MaterialGroup : ExpandableGroup<MaterialItem> {
    constructor(title: String, items: List<MaterialItem>) : super(title, items)
    constructor(title: String) : super(title, arrayListOf())
    constructor(parcel: Parcel) : super(parcel)
}
