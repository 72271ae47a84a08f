/*
 * Toggles an expandable section on click, driving an arrow icon and a layout's visibility from a
 * flag held in a shared AtomicReference, which is then flipped.
 */
package com.obnedor.megacampus.view.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.obnedor.megacampus.R

import java.util.concurrent.atomic.AtomicReference

class ExpandToggleListener(
    val imageView: ImageView,
    val expanded: AtomicReference<Boolean?>,
    val layout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The old state is read before the flip, so an expanded section shows the down arrow as it
        // collapses.
        imageView.setImageResource(
            if (expanded.get() == true) R.drawable.expand_arrow_down
            else R.drawable.expand_arrow_up
        )
        layout.visibility = if (expanded.get() == true) View.GONE else View.VISIBLE
        // A null flag counts as collapsed, so the first click shows the layout and stores true.
        expanded.set(expanded.get() != true) // Toggle the expanded state
    }

}
