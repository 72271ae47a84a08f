/*
 * Calls ownerProducer again on every invoke without caching, so each call may yield a different
 * ViewModelStoreOwner.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth

import androidx.lifecycle.ViewModelStoreOwner

/**
* Лямбда, возвращающая `ViewModelStoreOwner`, полученный вызовом `ownerProducer`.
 * */
class PhotoAuthFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
