/*
 * Fills the prefs and workerFactory fields of a MegaCampusApp. injectMembers takes one value from
 * each of the two providers and hands them to the static inject methods, which do the plain field
 * assignments and can also be called alone.
 */
package com.obnedor.megacampus;

import androidx.hilt.work.HiltWorkerFactory;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MegaCampusApp_MembersInjector implements MembersInjector<MegaCampusApp> {
  private final Provider<PrefsProvider> prefsProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public MegaCampusApp_MembersInjector(Provider<PrefsProvider> prefsProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<MegaCampusApp> create(Provider<PrefsProvider> prefsProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new MegaCampusApp_MembersInjector(prefsProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(MegaCampusApp instance) {
    // get is called on each provider for every injection, prefs first and then workerFactory, so
    // whether a new value comes back depends on each binding's scope.
    injectPrefs(instance, prefsProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  public static void injectPrefs(MegaCampusApp instance, PrefsProvider prefs) {
    instance.prefs = prefs;
  }

  public static void injectWorkerFactory(MegaCampusApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
