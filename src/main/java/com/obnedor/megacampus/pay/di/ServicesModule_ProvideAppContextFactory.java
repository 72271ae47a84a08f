/*
 * Exposes the Context returned by ServicesModule.provideAppContext to Dagger: get resolves the
 * incoming Context from its provider, hands it to the module and rejects a null result.
 */
package com.obnedor.megacampus.pay.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideAppContextFactory implements Factory<Context> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public ServicesModule_ProvideAppContextFactory(ServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideAppContext(module, contextProvider.get());
  }

  public static ServicesModule_ProvideAppContextFactory create(ServicesModule module,
      Provider<Context> contextProvider) {
    return new ServicesModule_ProvideAppContextFactory(module, contextProvider);
  }

  public static Context provideAppContext(ServicesModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null context fails here rather than in a later consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAppContext(context));
  }
}
