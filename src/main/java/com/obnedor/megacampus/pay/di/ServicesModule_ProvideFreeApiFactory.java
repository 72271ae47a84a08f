/*
 * Binds FreeApi by calling ServicesModule.provideFreeApi with an OkHttpClient obtained from the
 * injected provider, then rejecting a null result.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.FreeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideFreeApiFactory implements Factory<FreeApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ProvideFreeApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public FreeApi get() {
    // The client lookup happens first, and the module method runs only if the provider returns
    // without throwing.
    return provideFreeApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideFreeApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideFreeApiFactory(module, okHttpProvider);
  }

  public static FreeApi provideFreeApi(ServicesModule instance, OkHttpClient okHttp) {
    // This static form works when the module and client are already in hand; get routes through
    // it, so both paths share the null check.
    return Preconditions.checkNotNullFromProvides(instance.provideFreeApi(okHttp));
  }
}
