/*
 * Returns the view model store of a lazily held owner, resolving that owner on first invoke.
 */
package com.obnedor.megacampus.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ChooseChatFragmentSpecialInlinedViewModelsDefaultClosure3(
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
