/*
 * Provides a SupportApi, which is the type ServicesModule.provideFaqApi returns, by resolving an
 * OkHttpClient from the provider and passing it to that module method.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.SupportApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideFaqApiFactory implements Factory<SupportApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ProvideFaqApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public SupportApi get() {
    // Each get call repeats the whole chain, so any caching has to come from the module or the
    // provider.
    return provideFaqApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideFaqApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideFaqApiFactory(module, okHttpProvider);
  }

  public static SupportApi provideFaqApi(ServicesModule instance, OkHttpClient okHttp) {
    // A null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqApi(okHttp));
  }
}
