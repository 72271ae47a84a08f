/*
 * Produces LMSWebServices, the API type that RemoteLMSDataSource is built from:
 * ServicesModule.provideLMSWebServices receives an OkHttpClient resolved from the provider, and
 * its result must be non-null.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.LMSWebServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideLMSWebServicesFactory implements Factory<LMSWebServices> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ProvideLMSWebServicesFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public LMSWebServices get() {
    // A new module call happens on each get, and no result is stored.
    return provideLMSWebServices(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideLMSWebServicesFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideLMSWebServicesFactory(module, okHttpProvider);
  }

  public static LMSWebServices provideLMSWebServices(ServicesModule instance, OkHttpClient okHttp) {
    // A NullPointerException is thrown here when the module returns null, so the null never
    // reaches a data source.
    return Preconditions.checkNotNullFromProvides(instance.provideLMSWebServices(okHttp));
  }
}
