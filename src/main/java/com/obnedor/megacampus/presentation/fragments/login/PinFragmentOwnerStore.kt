/*
 * Supplies the ViewModelStore that holds the PIN screen's view models, taken from the owner behind
 * ownerDelegate.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.lifecycle.ViewModelStore
import kotlin.Lazy
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PinFragmentOwnerStore(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        // The lazy owner is resolved on the first call and reused afterwards.
        val vmStoreOwner: ViewModelStoreOwner = ownerDelegate.value
        return vmStoreOwner.viewModelStore
    }
}
