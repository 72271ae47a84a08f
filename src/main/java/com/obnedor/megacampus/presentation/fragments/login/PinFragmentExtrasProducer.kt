/*
 * Produces the CreationExtras for creating a PIN-screen view model. A non-null result from the
 * caller's producer wins. Otherwise the lazily resolved owner's default extras are used if it
 * offers them. CreationExtras.Empty is the last fallback.
 */
package com.obnedor.megacampus.presentation.fragments.login

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PinFragmentExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        var defaultViewModelCreationExtras: CreationExtras?
        val extrasProducer = this.extrasProducer
        // If extrasProducer is null, or it returns null, the result stays null and the owner
        // fallback below runs.
        defaultViewModelCreationExtras = extrasProducer?.invoke()
        if (defaultViewModelCreationExtras == null) {
            // Reading value forces the lazy owner, so this only happens when no explicit extras
            // were produced.
            val owner: ViewModelStoreOwner = this.ownerDelegate.value
            var hasDefaultViewModelCreationExtras: HasDefaultViewModelProviderFactory?
            if (owner is HasDefaultViewModelProviderFactory) {
                hasDefaultViewModelCreationExtras = owner
            } else {
                hasDefaultViewModelCreationExtras = null
            }
            if (hasDefaultViewModelCreationExtras != null) {
                defaultViewModelCreationExtras = hasDefaultViewModelCreationExtras.defaultViewModelCreationExtras
            } else {
                // An owner without default-factory support still gets a usable, empty set of
                // extras rather than null.
                defaultViewModelCreationExtras = CreationExtras.Empty
            }
        }
        return defaultViewModelCreationExtras!!
    }
}
