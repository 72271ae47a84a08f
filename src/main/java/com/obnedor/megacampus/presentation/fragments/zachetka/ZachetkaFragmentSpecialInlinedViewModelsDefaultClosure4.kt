/*
 * Supplies CreationExtras for a view model lookup, trying three sources in order.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ZachetkaFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * The explicit producer wins if given. Otherwise the lazy owner is read, which initializes it,
     * and its default extras are used if it has a default factory. If not, Empty is returned.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
}
