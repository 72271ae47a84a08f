/*
 * Returns the ViewModelStore of a lazily resolved owner. Reading ownerDelegate.value forces that
 * resolution only when the store is requested.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class LoginFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
