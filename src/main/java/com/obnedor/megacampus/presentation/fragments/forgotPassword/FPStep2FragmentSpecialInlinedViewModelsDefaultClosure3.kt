/*
 * Supplies a ViewModelStore on demand, taken from a store owner that is resolved lazily when first
 * needed.
 */
package com.obnedor.megacampus.presentation.fragments.forgotPassword

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FPStep2FragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    /**
     * Reading value resolves the owner only on the first call; later calls reuse it.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
