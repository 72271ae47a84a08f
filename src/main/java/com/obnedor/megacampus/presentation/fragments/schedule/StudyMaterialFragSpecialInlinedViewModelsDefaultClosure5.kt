/*
 * Supplies the factory that creates a fragment's view models. Each call reads the lazily held
 * store owner and uses that owner's default factory when it offers one; otherwise it uses the
 * fragment's own default factory.
 */
package com.obnedor.megacampus.presentation.fragments.schedule

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StudyMaterialFragSpecialInlinedViewModelsDefaultClosure5(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        // The first call creates the lazy owner, so that owner must be ready by the time a factory
        // is first requested.
        val owner = ownerDelegate.value
        val factory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            null
        }
        // Prefer the owner's default factory, fall back to the fragment's
        return if (factory != null) {
            factory
        } else {
            thisViewModels.defaultViewModelProviderFactory
        }
    }
}
