/*
 * Returns on every call the fragment it was built with, exposed as a Function0 of Fragment.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PinFragmentThisFragment(private val thisViewModels: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment {
        return this.thisViewModels
    }
}
