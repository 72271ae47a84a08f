/*
 * Provides SynFriendsApi, the type RemoteSynFriendsDataSource is built from, by passing an
 * OkHttpClient from the injected provider to ServicesModule.provideSynFriendsApi.
 */
package com.obnedor.megacampus.pay.di;

import com.obnedor.megacampus.pay.api.client.SynFriendsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ServicesModule_ProvideSynFriendsApiFactory implements Factory<SynFriendsApi> {
  private final ServicesModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public ServicesModule_ProvideSynFriendsApiFactory(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  @Override
  public SynFriendsApi get() {
    // On every get the client is resolved before the module call, and nothing is cached between
    // calls.
    return provideSynFriendsApi(module, okHttpProvider.get());
  }

  public static ServicesModule_ProvideSynFriendsApiFactory create(ServicesModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new ServicesModule_ProvideSynFriendsApiFactory(module, okHttpProvider);
  }

  public static SynFriendsApi provideSynFriendsApi(ServicesModule instance, OkHttpClient okHttp) {
    // A null result from the module is reported as a NullPointerException here instead of failing
    // later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSynFriendsApi(okHttp));
  }
}
