/*
 * Creates a RemoteHistoryDataSource around a HistoryApi from the injected provider. get() returns
 * a new data source on every call, and newInstance takes a HistoryApi directly.
 */
package com.obnedor.megacampus.pay.datasource.history;

import com.obnedor.megacampus.pay.api.client.HistoryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteHistoryDataSource_Factory implements Factory<RemoteHistoryDataSource> {
  private final Provider<HistoryApi> apiProvider;

  public RemoteHistoryDataSource_Factory(Provider<HistoryApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteHistoryDataSource get() {
    // The HistoryApi is fetched at call time, not when this factory is built.
    return newInstance(apiProvider.get());
  }

  public static RemoteHistoryDataSource_Factory create(Provider<HistoryApi> apiProvider) {
    return new RemoteHistoryDataSource_Factory(apiProvider);
  }

  public static RemoteHistoryDataSource newInstance(HistoryApi api) {
    return new RemoteHistoryDataSource(api);
  }
}
