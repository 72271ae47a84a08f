/*
 * Chooses a view model factory: the lazily resolved owner's default factory when it provides one,
 * otherwise the fragment's own default.
 */
package com.obnedor.megacampus.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

public class ChooseChatFragmentSpecialInlinedViewModelsDefaultClosure5(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    /**
     * The safe cast yields null for owners without a default factory, which triggers the fragment
     * fallback.
     */
    override operator fun invoke(): ViewModelProvider.Factory = (
        ownerLazy.value
                as? HasDefaultViewModelProviderFactory
        )?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
}
