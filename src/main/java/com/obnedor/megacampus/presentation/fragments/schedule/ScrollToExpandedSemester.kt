/*
 * When an item expands, scrolls the study plan recycler so that the row just above the expanded
 * position sits at the top.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.recyclerview.widget.LinearLayoutManager
import com.obnedor.megacampus.databinding.FragmentStudyPlanBinding
import com.obnedor.megacampus.presentation.adapter.ExpandListener

class ScrollToExpandedSemester internal constructor(private val binding: FragmentStudyPlanBinding) : ExpandListener {
    override fun onExpand(position: Int) {
        // A missing layout manager gives null, and the scroll is skipped. Expanding position 5
        // aligns row 4 at offset 0, so one earlier row stays visible.
        val recyclerLayoutManager = binding.recycler.layoutManager as LinearLayoutManager?
        recyclerLayoutManager?.scrollToPositionWithOffset(position - 1, 0)
    }
}
