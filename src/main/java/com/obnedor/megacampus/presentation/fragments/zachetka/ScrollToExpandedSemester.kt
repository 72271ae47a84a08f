/*
 * Expand listener that scrolls the recycler so the row just above the expanded item sits at the
 * top.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import androidx.recyclerview.widget.LinearLayoutManager

import com.obnedor.megacampus.databinding.FragmentZachetkaBinding
import com.obnedor.megacampus.presentation.adapter.ExpandListener

class ScrollToExpandedSemester internal constructor(
    private val binding: FragmentZachetkaBinding
) : ExpandListener {

    /**
     * Expanding position 5 puts item 4 at the top edge with zero offset. With no layout manager,
     * nothing happens.
     */
    override fun onExpand(position: Int) {
        (binding.recycler.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(
            position - 1,
            0
        )
    }
}
