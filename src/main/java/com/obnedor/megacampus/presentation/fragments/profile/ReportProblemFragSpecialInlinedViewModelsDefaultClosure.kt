/*
 * Returns the same fragment, given at construction, on every invoke.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import androidx.fragment.app.Fragment

class ReportProblemFragSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
