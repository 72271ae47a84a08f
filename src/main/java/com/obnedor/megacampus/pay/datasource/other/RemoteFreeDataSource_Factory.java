/*
 * Supplies RemoteFreeDataSource instances to Dagger: get asks the stored FreeApi provider for an
 * API object and hands it to newInstance, which calls the constructor.
 */
package com.obnedor.megacampus.pay.datasource.other;

import com.obnedor.megacampus.pay.api.client.FreeApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFreeDataSource_Factory implements Factory<RemoteFreeDataSource> {
  private final Provider<FreeApi> apiFreeProvider;

  public RemoteFreeDataSource_Factory(Provider<FreeApi> apiFreeProvider) {
    this.apiFreeProvider = apiFreeProvider;
  }

  @Override
  public RemoteFreeDataSource get() {
    return newInstance(apiFreeProvider.get());
  }

  public static RemoteFreeDataSource_Factory create(Provider<FreeApi> apiFreeProvider) {
    return new RemoteFreeDataSource_Factory(apiFreeProvider);
  }

  /**
   * This static path lets code that already holds a FreeApi build the data source without a
   * provider; get goes through it too.
   */
  public static RemoteFreeDataSource newInstance(FreeApi apiFree) {
    return new RemoteFreeDataSource(apiFree);
  }
}
