/*
 * Supplies the CreationExtras for a view-model lookup: a given producer's result wins, otherwise
 * the lazily resolved owner's default extras, otherwise an empty set.
 */
package com.obnedor.megacampus.presentation.fragments.forgotPassword

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FPStep2FragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: run {
            // The lazy owner is resolved only on this path, so it stays untouched when a producer
            // returns extras.
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
}
