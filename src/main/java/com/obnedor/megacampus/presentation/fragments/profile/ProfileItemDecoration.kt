/*
 * Puts a fixed 8 dp gap under every item of the RecyclerView, with no top or side offset.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing between the blocks of the profile list. */
class ProfileItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converts 8 dp to pixels and truncates the result, so a density of 2.75 gives 22 px.
        outRect.bottom = (8 * view.resources.displayMetrics.density).toInt()
    }
}
