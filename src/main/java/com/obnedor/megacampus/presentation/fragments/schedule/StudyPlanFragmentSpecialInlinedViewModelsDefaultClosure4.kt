/*
 * Supplies creation extras for building a view model, preferring a caller-given producer and
 * otherwise falling back to the owner's defaults.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class StudyPlanFragmentSpecialInlinedViewModelsDefaultClosure4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * A non-null producer wins outright, and the lazy owner is then never resolved by this call.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: run {
        // Owners that lack a default factory yield the empty extras instead of null.
        val owner = ownerDelegate.value
        (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
