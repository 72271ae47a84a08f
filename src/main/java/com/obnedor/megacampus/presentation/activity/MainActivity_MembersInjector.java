/*
 * Fills MainActivity's navigationInteractor field: injectMembers fetches a NavigationInteraction
 * from the stored provider and delegates to the static injectNavigationInteractor, which writes
 * the field directly.
 */
package com.obnedor.megacampus.presentation.activity;

import com.obnedor.megacampus.core.navigation.NavigationInteraction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<NavigationInteraction> navigationInteractorProvider;

  public MainActivity_MembersInjector(
      Provider<NavigationInteraction> navigationInteractorProvider) {
    this.navigationInteractorProvider = navigationInteractorProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<NavigationInteraction> navigationInteractorProvider) {
    return new MainActivity_MembersInjector(navigationInteractorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectNavigationInteractor(instance, navigationInteractorProvider.get());
  }

  /**
   * Assigns the field without checks, so a null argument leaves the activity with a null
   * interactor; the field must be visible within this package for the write to compile.
   */
  public static void injectNavigationInteractor(MainActivity instance,
      NavigationInteraction navigationInteractor) {
    instance.navigationInteractor = navigationInteractor;
  }
}
