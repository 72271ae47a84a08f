/*
 * Resolves MegaCampusApi for Dagger: an OkHttpClient from the stored provider is handed to
 * ServicesModule.provideMegaCampusApi, and its return value is checked for null before it is
 * returned.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.MegaCampusApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideMegaCampusApiFactory implements Factory<MegaCampusApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ProvideMegaCampusApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public MegaCampusApi get() {
    return provideMegaCampusApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideMegaCampusApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    // Builds the factory lazily: the module and the provider are kept but not called until get
    // runs.
    return new ServicesModule_ProvideMegaCampusApiFactory(module, okHttpProvider);
  }

  public static MegaCampusApi provideMegaCampusApi(ServicesModule instance, OkHttpClient okHttp) {
    // Throws NullPointerException if provideMegaCampusApi returns null, so callers of get never
    // receive a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideMegaCampusApi(okHttp));
  }
}
