/*
 * Supplies PrefsProvider by first obtaining an AppPrefs from wsProvider, then handing it to
 * CoreModule.provideDataProvider. Each get call repeats both steps and keeps nothing. Static
 * create and provideDataProvider expose the same path without an instance.
 */
package com.obnedor.megacampus.core.di;

import com.obnedor.megacampus.core.services.pref.AppPrefs;
import com.obnedor.megacampus.core.services.pref.PrefsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideDataProviderFactory implements Factory<PrefsProvider> {
  private final CoreModule module;

  private final Provider<AppPrefs> wsProvider;

  public CoreModule_ProvideDataProviderFactory(CoreModule module,
      Provider<AppPrefs> wsProvider) {
    this.module = module;
    this.wsProvider = wsProvider;
  }

  @Override
  public PrefsProvider get() {
    return provideDataProvider(module, wsProvider.get());
  }

  public static CoreModule_ProvideDataProviderFactory create(CoreModule module,
      Provider<AppPrefs> wsProvider) {
    return new CoreModule_ProvideDataProviderFactory(module, wsProvider);
  }

  public static PrefsProvider provideDataProvider(CoreModule instance, AppPrefs wsPrefs) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // dependency.
    return Preconditions.checkNotNullFromProvides(instance.provideDataProvider(wsPrefs));
  }
}
