/*
 * Supplies the view model store of an owner held behind a Lazy.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StudyPlanFragmentSpecialInlinedViewModelsDefaultClosure3(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Reading value forces the Lazy on the first call, so the owner is resolved then and not when
     * this object is built.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
