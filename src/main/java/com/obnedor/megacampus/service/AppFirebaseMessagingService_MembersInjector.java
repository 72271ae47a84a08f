/*
 * Fills the prefs field of an already constructed AppFirebaseMessagingService. injectMembers takes
 * a PrefsProvider from the stored provider and hands it to injectPrefs, which assigns the field.
 * The field stays unset until one of these two methods runs on the instance.
 */
package com.obnedor.megacampus.service;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppFirebaseMessagingService_MembersInjector implements MembersInjector<AppFirebaseMessagingService> {
  private final Provider<PrefsProvider> prefsProvider;

  public AppFirebaseMessagingService_MembersInjector(Provider<PrefsProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<AppFirebaseMessagingService> create(
      Provider<PrefsProvider> prefsProvider) {
    return new AppFirebaseMessagingService_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(AppFirebaseMessagingService instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(AppFirebaseMessagingService instance, PrefsProvider prefs) {
    // Direct assignment works only because prefs is not private and is reachable from this
    // package.
    instance.prefs = prefs;
  }
}
