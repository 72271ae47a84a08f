/*
 * Fills the navigationInteraction field of a CommonFragment. injectMembers takes a fresh value
 * from the provider on each call and hands it to the static setter, which writes the field
 * directly. The field must therefore be reachable from this package, and calling injectMembers
 * again replaces any earlier value.
 */
package com.obnedor.megacampus.core.presentation.base;

import com.obnedor.megacampus.core.navigation.NavigationInteraction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonFragment_MembersInjector implements MembersInjector<CommonFragment> {
  private final Provider<NavigationInteraction> navigationInteractionProvider;

  public CommonFragment_MembersInjector(
      Provider<NavigationInteraction> navigationInteractionProvider) {
    this.navigationInteractionProvider = navigationInteractionProvider;
  }

  public static MembersInjector<CommonFragment> create(
      Provider<NavigationInteraction> navigationInteractionProvider) {
    return new CommonFragment_MembersInjector(navigationInteractionProvider);
  }

  @Override
  public void injectMembers(CommonFragment instance) {
    injectNavigationInteraction(instance, navigationInteractionProvider.get());
  }

  public static void injectNavigationInteraction(CommonFragment instance,
      NavigationInteraction navigationInteraction) {
    instance.navigationInteraction = navigationInteraction;
  }
}
