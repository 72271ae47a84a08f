/*
 * Registers PhotoAuthVM with Hilt's view-model map. BindsModule maps the class key to the injected
 * instance, typed as ViewModel, and KeyModule puts the same key into a key set with the value
 * true; the private constructors keep both classes from being instantiated.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhotoAuthVM_HiltModules {
  private PhotoAuthVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhotoAuthVM.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(PhotoAuthVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhotoAuthVM.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
