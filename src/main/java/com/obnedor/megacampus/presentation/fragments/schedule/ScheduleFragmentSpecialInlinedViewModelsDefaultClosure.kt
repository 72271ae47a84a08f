/*
 * Supplies a fixed fragment through a no-argument function, returning the same instance on every
 * call.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.fragment.app.Fragment

class ScheduleFragmentSpecialInlinedViewModelsDefaultClosure(private val thisViewModels: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment = thisViewModels

}
