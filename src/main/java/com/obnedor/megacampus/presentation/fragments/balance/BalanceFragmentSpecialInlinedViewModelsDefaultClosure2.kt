/*
 * Defers to the captured owner producer and calls it again on each invocation, without caching the
 * result.
 */
package com.obnedor.megacampus.presentation.fragments.balance

import androidx.lifecycle.ViewModelStoreOwner

class BalanceFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
