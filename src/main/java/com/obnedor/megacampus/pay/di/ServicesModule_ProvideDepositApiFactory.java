/*
 * Resolves DepositApi through ServicesModule.provideDepositApi, using an OkHttpClient fetched from
 * the stored provider each time get runs.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.DepositApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideDepositApiFactory implements Factory<DepositApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  /**
   * Only stores the module and the provider; no client is resolved and no module method runs until
   * get is called.
   */
  public ServicesModule_ProvideDepositApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public DepositApi get() {
    return provideDepositApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideDepositApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideDepositApiFactory(module, okHttpProvider);
  }

  public static DepositApi provideDepositApi(ServicesModule instance, OkHttpClient okHttp) {
    // checkNotNullFromProvides makes a null DepositApi fail with NullPointerException right here.
    return Preconditions.checkNotNullFromProvides(instance.provideDepositApi(okHttp));
  }
}
