/*
 * Wraps a fixed Fragment in a function that returns that same instance on every call.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.fragment.app.Fragment

class LoginFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return thisViewModels
    }
}
