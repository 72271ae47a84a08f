/*
 * Chooses the ViewModel factory for a fragment by resolving the lazily supplied owner and
 * preferring that owner's default factory, falling back to the fragment's own default factory.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ScheduleFragmentSpecialInlinedViewModelsDefaultClosure5(private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = ownerDelegate.value.let { owner ->
        (owner as? HasDefaultViewModelProviderFactory)?.let { hasFactory ->
            return hasFactory.defaultViewModelProviderFactory
        }
        thisViewModels.defaultViewModelProviderFactory
    }

}
