/*
 * Calls the given producer on each invocation and casts its result to ViewModelStoreOwner,
 * throwing ClassCastException otherwise.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.lifecycle.ViewModelStoreOwner

class ScheduleFragmentSpecialInlinedViewModelsDefaultClosure2(private val ownerProducer: () -> Any): Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner

}
