/*
 * Casts whatever the owner producer returns to ViewModelStoreOwner, throwing ClassCastException
 * for any other result.
 */
package com.obnedor.megacampus.chat

import androidx.lifecycle.ViewModelStoreOwner

public class ChooseChatFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
