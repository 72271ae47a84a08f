/*
 * Hands out the activity's view-model store through a no-argument function.
 */
package com.obnedor.megacampus.presentation.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivitySpecialInlinedViewModelsDefaultClosure2(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
  /**
   * The store is fetched when invoked, not at construction.
   */
  override fun invoke(): ViewModelStore = activity.viewModelStore
}
