/*
 * Provides LimitsApi through ServicesModule.provideLimitsApi, passing it the OkHttpClient resolved
 * from the injected provider and rejecting a null result.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.LimitsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideLimitsApiFactory implements Factory<LimitsApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ProvideLimitsApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public LimitsApi get() {
    // The provider and the module are both consulted on every call, so two calls may return
    // distinct objects unless the module reuses one.
    return provideLimitsApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideLimitsApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideLimitsApiFactory(module, okHttpProvider);
  }

  public static LimitsApi provideLimitsApi(ServicesModule instance, OkHttpClient okHttp) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLimitsApi(okHttp));
  }
}
