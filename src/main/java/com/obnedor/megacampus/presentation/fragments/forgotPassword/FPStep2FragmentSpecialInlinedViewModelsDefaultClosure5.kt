/*
 * Picks the ViewModelProvider.Factory for a view-model lookup: the lazily resolved owner's default
 * factory when it offers one, else the fragment's own default factory.
 */
package com.obnedor.megacampus.presentation.fragments.forgotPassword

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FPStep2FragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner that only implements ViewModelStoreOwner has no default factory, so the
        // fragment's factory is used.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else
            fragment.defaultViewModelProviderFactory
    }
}
