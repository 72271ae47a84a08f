/*
 * Picks the ViewModel factory for a lazily resolved owner and falls back to the fragment's own
 * default factory.
 */
package com.obnedor.megacampus.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class CompanionFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // The safe cast gives null when the owner does not implement
        // HasDefaultViewModelProviderFactory, and the code then falls through to the fragment's
        // factory.
        val factory = owner as? HasDefaultViewModelProviderFactory
        factory?.defaultViewModelProviderFactory?.let { return it }
        return thisViewModels.defaultViewModelProviderFactory
    }
}
