/*
 * Makes ZachetkaViewModel known to Hilt's view-model machinery. The abstract BindsModule binds the
 * concrete view model as a ViewModel entry keyed by its class. KeyModule records true under the
 * same class key in the key-set map, which marks the class as injectable.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ZachetkaViewModel_HiltModules {
  private ZachetkaViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ZachetkaViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ZachetkaViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZachetkaViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant flag; the map key is the only information this entry adds.
      return true;
    }
  }
}
