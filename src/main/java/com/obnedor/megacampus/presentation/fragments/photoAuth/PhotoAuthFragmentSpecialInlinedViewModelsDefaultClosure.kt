/*
 * Supplies a fixed Fragment through the () -> Fragment function type; each invoke returns the same
 * instance.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth

import androidx.fragment.app.Fragment

/**
* Лямбда, возвращающая переданный фрагмент.
 * */
class PhotoAuthFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
