/*
 * Wraps a fragment in a no-argument function that returns that same fragment on every call.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.fragment.app.Fragment

class StudyPlanFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
