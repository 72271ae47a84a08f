/*
 * Wraps a Fragment as a no-argument function that returns that same instance on every call.
 */
package com.obnedor.megacampus.chat

import androidx.fragment.app.Fragment

class CompanionFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
