/*
 * Supplies ThreeDSecureApi by resolving an OkHttpClient from the stored provider and passing it to
 * ServicesModule.provideThreeDSecureApi, then requiring a non-null result.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.ThreeDSecureApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideThreeDSecureApiFactory implements Factory<ThreeDSecureApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  /**
   * Keeps references only; neither the provider nor the module is used until get is called.
   */
  public ServicesModule_ProvideThreeDSecureApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public ThreeDSecureApi get() {
    // Repeats the lookup and the module call each time, so any reuse of the API object is up to
    // the module.
    return provideThreeDSecureApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideThreeDSecureApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideThreeDSecureApiFactory(module, okHttpProvider);
  }

  public static ThreeDSecureApi provideThreeDSecureApi(ServicesModule instance, OkHttpClient okHttp) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideThreeDSecureApi(okHttp));
  }
}
