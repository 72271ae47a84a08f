/*
 * Yields the view-model store of the lazily resolved owner; the first invocation resolves the
 * Lazy, and later ones reuse it.
 */
package com.obnedor.megacampus.presentation.fragments.balance

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class BalanceFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
