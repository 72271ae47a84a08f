/*
 * Turns a ViewModelStoreOwner producer into a function that calls the producer again on every
 * invocation.
 */
package com.obnedor.megacampus.chat

import androidx.lifecycle.ViewModelStoreOwner

class CompanionFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
