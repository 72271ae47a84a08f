/*
 * Builds a PrefsProvider around an AppPrefs taken from its provider, and each get call constructs
 * a new instance.
 */
package com.obnedor.megacampus.core.services.pref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrefsProvider_Factory implements Factory<PrefsProvider> {
  private final Provider<AppPrefs> prefsProvider;

  public PrefsProvider_Factory(Provider<AppPrefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public PrefsProvider get() {
    return newInstance(prefsProvider.get());
  }

  public static PrefsProvider_Factory create(Provider<AppPrefs> prefsProvider) {
    return new PrefsProvider_Factory(prefsProvider);
  }

  /**
   * Bypasses the provider so callers already holding an AppPrefs can construct one directly.
   */
  public static PrefsProvider newInstance(AppPrefs prefs) {
    return new PrefsProvider(prefs);
  }
}
