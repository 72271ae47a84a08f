/*
 * Exposes a ViewModelStoreOwner producer as a function, calling that producer again on every
 * invoke without caching.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import androidx.lifecycle.ViewModelStoreOwner

class ReportProblemFragSpecialInlinedViewModelsDefaultClosure2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
