/*
 * Supplies the OkHttpClient type that the API factories in this package depend on, by calling
 * ServicesModule.provideOkHttp, which takes no arguments.
 */
package com.obnedor.megacampus.pay.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final ServicesModule module;

  public ServicesModule_ProvideOkHttpFactory(ServicesModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(module);
  }

  public static ServicesModule_ProvideOkHttpFactory create(ServicesModule module) {
    return new ServicesModule_ProvideOkHttpFactory(module);
  }

  public static OkHttpClient provideOkHttp(ServicesModule instance) {
    // Each call invokes the module again, and a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttp());
  }
}
