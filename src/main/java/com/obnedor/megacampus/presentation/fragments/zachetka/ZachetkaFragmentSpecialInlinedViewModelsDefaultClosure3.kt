/*
 * Returns the ViewModelStore of an owner held in a Lazy, which is read only when invoked, not at
 * construction.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ZachetkaFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
