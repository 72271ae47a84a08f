/*
 * Supplies NavigationInteraction from CoreModule.provideNavigationInteractor, which takes no
 * dependencies. get only forwards to the static method with the stored module and rejects a null
 * result with NullPointerException. Nothing is cached between calls.
 */
package com.obnedor.megacampus.core.di;

import com.obnedor.megacampus.core.navigation.NavigationInteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModule_ProvideNavigationInteractorFactory implements Factory<NavigationInteraction> {
  private final CoreModule module;

  public CoreModule_ProvideNavigationInteractorFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public NavigationInteraction get() {
    return provideNavigationInteractor(module);
  }

  public static CoreModule_ProvideNavigationInteractorFactory create(CoreModule module) {
    return new CoreModule_ProvideNavigationInteractorFactory(module);
  }

  public static NavigationInteraction provideNavigationInteractor(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationInteractor());
  }
}
