/*
 * Calls the stored producer and casts its result to ViewModelStoreOwner; a result of another type
 * throws ClassCastException.
 */
package com.obnedor.megacampus.chat

import androidx.lifecycle.ViewModelStoreOwner

class ChatFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: Function0<Any?>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
