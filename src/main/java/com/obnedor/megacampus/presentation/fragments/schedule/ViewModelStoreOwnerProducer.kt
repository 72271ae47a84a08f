/*
 * Adapts an untyped producer into a ViewModelStoreOwner producer. Each call reruns it, and the
 * cast throws on null or non-owner values.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(private val ownerProducer: ()->Any?): ()->ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
