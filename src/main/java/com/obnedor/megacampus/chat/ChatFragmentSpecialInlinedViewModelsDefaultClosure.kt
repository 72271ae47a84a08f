/*
 * Supplies a fixed Fragment on each call, returning the instance given at construction unchanged.
 */
package com.obnedor.megacampus.chat

import androidx.fragment.app.Fragment

class ChatFragmentSpecialInlinedViewModelsDefaultClosure(
    private val thisViewModels: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
