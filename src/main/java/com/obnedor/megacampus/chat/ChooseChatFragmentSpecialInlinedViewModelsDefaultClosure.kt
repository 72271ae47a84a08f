/*
 * Returns the fragment it was built with, each time it is invoked.
 */
package com.obnedor.megacampus.chat

import androidx.fragment.app.Fragment

public class ChooseChatFragmentSpecialInlinedViewModelsDefaultClosure(
    private val fragment: Fragment,
) : () -> Fragment {
    override operator fun invoke(): Fragment = fragment
}
