/*
 * Adapts a producer into a function that returns a ViewModelStoreOwner.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka

import androidx.lifecycle.ViewModelStoreOwner

class ZachetkaFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        // A result that is not a ViewModelStoreOwner throws ClassCastException here.
        return ownerProducer() as ViewModelStoreOwner
    }
}
