/*
 * Stateless ItemList binder that looks up click_label in each row and passes a resource id, so the
 * text is resolved from the view's own resources.
 */
package com.obnedor.megacampus.view.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import widget.ItemList

import com.obnedor.megacampus.R

/**
 * Sets the group text on the click label
 */
object SetGroupLabelBinder : ItemList.ViewBinder {

    override fun bind(view: View, parent: ViewGroup?) {
        val label = view.findViewById<TextView>(R.id.click_label)
        label.setText(R.string.txt_group)
    }
}
