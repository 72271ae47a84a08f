/*
 * Produces the CreationExtras for creating a view model. It tries the caller's producer first,
 * then the owner's default extras, and finally CreationExtras.Empty.
 */
package com.obnedor.megacampus.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CompanionFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A missing producer and a producer returning null both fall through. The lazy owner is
        // resolved only in that case.
        extrasProducer?.invoke()?.let { return it }
        val owner = ownerDelegate.value
        // Owners without a default factory yield Empty.
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
