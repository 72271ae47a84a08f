/*
 * Creates a RemoteAuthDataSource around an AuthApi taken from the injected provider. get() builds
 * a new data source on each call, while newInstance accepts an AuthApi directly.
 */
package com.obnedor.megacampus.pay.datasource.auth;

import com.obnedor.megacampus.pay.api.client.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAuthDataSource_Factory implements Factory<RemoteAuthDataSource> {
  private final Provider<AuthApi> apiProvider;

  public RemoteAuthDataSource_Factory(Provider<AuthApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteAuthDataSource get() {
    // The AuthApi is fetched when get() runs, not when the factory is built.
    return newInstance(apiProvider.get());
  }

  public static RemoteAuthDataSource_Factory create(Provider<AuthApi> apiProvider) {
    return new RemoteAuthDataSource_Factory(apiProvider);
  }

  public static RemoteAuthDataSource newInstance(AuthApi api) {
    return new RemoteAuthDataSource(api);
  }
}
