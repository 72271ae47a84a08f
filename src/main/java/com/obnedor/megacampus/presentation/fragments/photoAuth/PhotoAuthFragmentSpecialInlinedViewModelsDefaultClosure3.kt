/*
 * Exposes the ViewModelStore of a lazily resolved owner as a () -> ViewModelStore function.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
* Лямбда-фабрика, возвращающая ViewModelStore владельца, лениво полученного
 * из связанного делегата.
 * */
class PhotoAuthFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reading value resolves the owner on the first invoke, and later calls reuse that owner.
        return ownerDelegate.value.viewModelStore
    }
}
