/*
 * Creates a RemoteLimitsDataSource around a LimitsApi from the injected provider. get() builds a
 * new data source on each call, while newInstance accepts a LimitsApi directly.
 */
package com.obnedor.megacampus.pay.datasource.limits;

import com.obnedor.megacampus.pay.api.client.LimitsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLimitsDataSource_Factory implements Factory<RemoteLimitsDataSource> {
  private final Provider<LimitsApi> apiProvider;

  public RemoteLimitsDataSource_Factory(Provider<LimitsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteLimitsDataSource get() {
    // The LimitsApi is resolved per call, so provider scoping decides whether the API object is
    // reused.
    return newInstance(apiProvider.get());
  }

  public static RemoteLimitsDataSource_Factory create(Provider<LimitsApi> apiProvider) {
    return new RemoteLimitsDataSource_Factory(apiProvider);
  }

  public static RemoteLimitsDataSource newInstance(LimitsApi api) {
    return new RemoteLimitsDataSource(api);
  }
}
