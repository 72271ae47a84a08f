/*
 * Registers StudyMaterialViewModel with Hilt through a key module and a binds module, both keyed
 * by its class.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StudyMaterialViewModel_HiltModules {
  private StudyMaterialViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under StudyMaterialViewModel's class in the key set, marking it as a view model
     * Hilt can create.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StudyMaterialViewModel.class)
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
     * Maps that same class key to the injected StudyMaterialViewModel, which is how Hilt's view
     * model lookup finds a provider for it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StudyMaterialViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(StudyMaterialViewModel vm);
  }
}
