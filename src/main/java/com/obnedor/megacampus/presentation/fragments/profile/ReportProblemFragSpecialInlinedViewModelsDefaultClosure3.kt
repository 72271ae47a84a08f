/*
 * Supplies a ViewModelStore from a lazily resolved owner: the first invoke forces the Lazy, and
 * later calls reuse that owner.
 */
package com.obnedor.megacampus.presentation.fragments.profile

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ReportProblemFragSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
