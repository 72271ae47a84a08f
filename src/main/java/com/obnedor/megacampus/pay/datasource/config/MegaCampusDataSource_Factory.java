/*
 * Creates a MegaCampusDataSource around a MegaCampusApi from the injected provider. get() yields a
 * new data source per call, and newInstance takes a MegaCampusApi directly.
 */
package com.obnedor.megacampus.pay.datasource.config;

import com.obnedor.megacampus.pay.api.client.MegaCampusApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MegaCampusDataSource_Factory implements Factory<MegaCampusDataSource> {
  private final Provider<MegaCampusApi> apiProvider;

  public MegaCampusDataSource_Factory(Provider<MegaCampusApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MegaCampusDataSource get() {
    // The API is fetched when get() runs, not at construction, so a fresh value from the provider
    // is used each time.
    return newInstance(apiProvider.get());
  }

  public static MegaCampusDataSource_Factory create(Provider<MegaCampusApi> apiProvider) {
    return new MegaCampusDataSource_Factory(apiProvider);
  }

  public static MegaCampusDataSource newInstance(MegaCampusApi api) {
    return new MegaCampusDataSource(api);
  }
}
