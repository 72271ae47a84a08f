/*
 * Yields the ViewModelStore of a lazily resolved owner. The first call forces the Lazy, and later
 * calls reuse that owner.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>): ()->ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
