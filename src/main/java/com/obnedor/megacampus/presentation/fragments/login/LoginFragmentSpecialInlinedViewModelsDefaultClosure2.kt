/*
 * Calls ownerProducer on each invocation, so the owner is resolved when needed rather than
 * captured at construction.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.lifecycle.ViewModelStoreOwner

class LoginFragmentSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
