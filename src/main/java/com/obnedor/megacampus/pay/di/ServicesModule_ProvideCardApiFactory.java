/*
 * Creates the CardApi binding: get resolves an OkHttpClient, passes it to
 * ServicesModule.provideCardApi and checks the result for null.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.CardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideCardApiFactory implements Factory<CardApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ProvideCardApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public CardApi get() {
    return provideCardApi(module, okHttpProvider.get());
  }

  /**
   * Static entry point that builds the factory from a module instance and a client provider
   * without calling either of them yet.
   */
  public static ServicesModule_ProvideCardApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideCardApiFactory(module, okHttpProvider);
  }

  public static CardApi provideCardApi(ServicesModule instance, OkHttpClient okHttp) {
    // A null return from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCardApi(okHttp));
  }
}
