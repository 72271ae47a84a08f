/*
 * Wraps one Fragment as a function that returns that same instance on each call.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.fragment.app.Fragment

class FragmentProducer(private val fragment: Fragment): ()->Fragment {
    override operator fun invoke(): Fragment {
        return fragment
    }
}
