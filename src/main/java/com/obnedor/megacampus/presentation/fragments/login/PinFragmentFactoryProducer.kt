/*
 * Chooses the ViewModelProvider.Factory for the PIN screen's view models. It uses the lazily
 * resolved owner's default factory when the owner offers one, otherwise the default factory of the
 * fragment passed in.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PinFragmentFactoryProducer(
    private val thisViewModels: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    public override fun invoke(): ViewModelProvider.Factory {
        // Accessing value resolves the owner on first use, and later calls reuse that same owner.
        val owner: ViewModelStoreOwner = this.ownerDelegate.value
        if (owner is HasDefaultViewModelProviderFactory) {
            return (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        }
        return this.thisViewModels.defaultViewModelProviderFactory
    }
}
