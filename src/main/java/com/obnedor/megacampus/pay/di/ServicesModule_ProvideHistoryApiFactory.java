/*
 * Supplies HistoryApi objects: get pulls an OkHttpClient from the stored provider, hands it to
 * ServicesModule.provideHistoryApi and passes the result through a null check.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.HistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideHistoryApiFactory implements Factory<HistoryApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  /**
   * Stores the dependencies without resolving them, so building the factory triggers no provider
   * or module call.
   */
  public ServicesModule_ProvideHistoryApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public HistoryApi get() {
    return provideHistoryApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideHistoryApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideHistoryApiFactory(module, okHttpProvider);
  }

  public static HistoryApi provideHistoryApi(ServicesModule instance, OkHttpClient okHttp) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideHistoryApi(okHttp));
  }
}
