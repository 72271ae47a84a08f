/*
 * Forwards each invoke to ownerProducer without caching, so every call yields whatever owner that
 * function currently returns.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PinFragmentOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return this.ownerProducer.invoke()
    }
}
