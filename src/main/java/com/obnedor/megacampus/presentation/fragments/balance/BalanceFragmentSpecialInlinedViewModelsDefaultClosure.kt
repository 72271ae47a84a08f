/*
 * Returns the same captured fragment on every invocation, as a no-argument producer.
 */
package com.obnedor.megacampus.presentation.fragments.balance

import androidx.fragment.app.Fragment

class BalanceFragmentSpecialInlinedViewModelsDefaultClosure(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
