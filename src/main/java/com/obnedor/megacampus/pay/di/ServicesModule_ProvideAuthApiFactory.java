/*
 * Hands Dagger an AuthApi built by ServicesModule.provideAuthApi from an OkHttpClient taken from
 * the injected provider, with a null check on the result.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideAuthApiFactory implements Factory<AuthApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ProvideAuthApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public AuthApi get() {
    // The client is resolved and the module method is called again on every call; this class keeps
    // no copy of the result.
    return provideAuthApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideAuthApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideAuthApiFactory(module, okHttpProvider);
  }

  public static AuthApi provideAuthApi(ServicesModule instance, OkHttpClient okHttp) {
    // Throws NullPointerException if provideAuthApi returns null, so a missing API stops here.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi(okHttp));
  }
}
