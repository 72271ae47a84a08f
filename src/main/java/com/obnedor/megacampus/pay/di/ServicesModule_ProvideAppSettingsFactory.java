/*
 * Supplies AppSettings through ServicesModule.provideAppSettings, giving it a Context resolved
 * from the injected provider on each get call and requiring that the module returns a non-null
 * value.
 */
package com.obnedor.megacampus.pay.di;

import android.content.Context;

import com.obnedor.megacampus.pay.preferance.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideAppSettingsFactory implements Factory<AppSettings> {
  private final ServicesModule module;

  private final Provider<Context> contextProvider;

  public ServicesModule_ProvideAppSettingsFactory(ServicesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSettings get() {
    // The Context is fetched before the module method runs, so a failure in the context binding
    // surfaces at this line.
    return provideAppSettings(module, contextProvider.get());
  }

  public static ServicesModule_ProvideAppSettingsFactory create(ServicesModule module,
      Provider<Context> contextProvider) {
    return new ServicesModule_ProvideAppSettingsFactory(module, contextProvider);
  }

  public static AppSettings provideAppSettings(ServicesModule instance, Context context) {
    // If the module returns null, a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettings(context));
  }
}
