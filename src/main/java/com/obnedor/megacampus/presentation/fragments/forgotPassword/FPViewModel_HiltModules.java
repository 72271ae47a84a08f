/*
 * Registers FPViewModel with Hilt: BindsModule binds the concrete view model as a ViewModel under
 * its class key, and KeyModule adds that key to the Hilt view model key set.
 */
package com.obnedor.megacampus.presentation.fragments.forgotPassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class FPViewModel_HiltModules {
  private FPViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FPViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(FPViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FPViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is just the map value; the entry's key is what the key set records.
      return true;
    }
  }
}
