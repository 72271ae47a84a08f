/*
 * Forwards JoinableLayout's inflate-complete callback to inflateCompleteLambda. It passes the
 * fragment, index, flag, pair and binding fixed at construction, together with the inflated view
 * and its parent group.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import android.util.Pair
import android.view.View
import android.view.ViewGroup

import com.obnedor.megacampus.databinding.FragmentStudyPlanDetailBinding

import su.j2e.rvjoiner.JoinableLayout

class EventsInflatedCallback(
    @JvmField val frag: StudyPlanDetailFrag,
    @JvmField val index: Int,
    @JvmField val flag: Boolean,
    @JvmField val pair: Pair<*, *>,
    @JvmField val binding: FragmentStudyPlanDetailBinding
) : JoinableLayout.Callback {
    override fun onInflateComplete(view: View, group: ViewGroup) {
        inflateCompleteLambda(frag, index, flag, pair, binding, view, group)
    }
}
