/*
 * Provides UserApi, the type RemoteProfileDataSource takes, by handing an OkHttpClient from the
 * injected provider to ServicesModule.provideUserApi and checking the result for null.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ProvideUserApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public UserApi get() {
    // Both the client lookup and the module call happen again on each get.
    return provideUserApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideUserApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideUserApiFactory(module, okHttpProvider);
  }

  public static UserApi provideUserApi(ServicesModule instance, OkHttpClient okHttp) {
    // Throws NullPointerException if provideUserApi returns null, so callers never receive a null
    // UserApi.
    return Preconditions.checkNotNullFromProvides(instance.provideUserApi(okHttp));
  }
}
