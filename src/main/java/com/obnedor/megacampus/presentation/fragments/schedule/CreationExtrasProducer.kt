/*
 * Supplies CreationExtras, preferring the optional producer and otherwise falling back to the
 * owner's default extras.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val extrasProducer: (()->CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): ()->CreationExtras {
    override operator fun invoke(): CreationExtras {
        // The lazy owner is resolved only when extrasProducer is null. An owner without a default
        // factory falls back to CreationExtras.Empty.
        var result: CreationExtras = extrasProducer?.let{it()} ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        return result
    }
}
