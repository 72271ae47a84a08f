/*
 * Stateless binder: each bind call finds the click_label TextView inside the given item view and
 * empties it, ignoring the parent.
 */
package com.obnedor.megacampus.view.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import widget.ItemList

import com.obnedor.megacampus.R

/**
 * Clears the click label
 */
object ClearLabelSecond : ItemList.ViewBinder {

    override fun bind(view: View, parent: ViewGroup?) {
        val label2 = view.findViewById<TextView>(R.id.click_label)
        label2.text = ""
    }
}
