/*
 * Supplies AppPrefs by taking a Context from its provider and passing it to
 * CoreModule.provideAppPrefs on every get call, with no caching of its own. The static
 * provideAppPrefs lets callers skip the factory instance.
 */
package com.obnedor.megacampus.core.di;

import android.content.Context;

import com.obnedor.megacampus.core.services.pref.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreModule_ProvideAppPrefsFactory implements Factory<AppPrefs> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  public CoreModule_ProvideAppPrefsFactory(CoreModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefs get() {
    return provideAppPrefs(module, contextProvider.get());
  }

  public static CoreModule_ProvideAppPrefsFactory create(CoreModule module,
      Provider<Context> contextProvider) {
    return new CoreModule_ProvideAppPrefsFactory(module, contextProvider);
  }

  public static AppPrefs provideAppPrefs(CoreModule instance, Context context) {
    // Throws NullPointerException if the module method returns null, so a null AppPrefs never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideAppPrefs(context));
  }
}
