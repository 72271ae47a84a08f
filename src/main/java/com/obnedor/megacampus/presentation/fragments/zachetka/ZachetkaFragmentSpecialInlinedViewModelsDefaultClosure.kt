/*
 * A no-argument function that always returns the Fragment it was built with.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import androidx.fragment.app.Fragment

class ZachetkaFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
