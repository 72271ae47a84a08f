/*
 * Registers PersonalDataViewModel with Hilt's view model lookup through two Dagger modules, both
 * keyed by its class.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PersonalDataViewModel_HiltModules {
  private PersonalDataViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry under the view model's class to the key set map, marking the class as one
     * Hilt may build.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PersonalDataViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the injected PersonalDataViewModel into the map of ViewModel providers under the same
     * class key, so that a lookup by class finds it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PersonalDataViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(PersonalDataViewModel vm);
  }
}
