/*
 * Builds a RemoteLMSDataSource for Dagger by taking an LMSWebServices from the injected provider
 * and passing it to the data source's constructor.
 */
package com.obnedor.megacampus.pay.datasource.lms;

import com.obnedor.megacampus.pay.api.client.LMSWebServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteLMSDataSource_Factory implements Factory<RemoteLMSDataSource> {
  private final Provider<LMSWebServices> apiProvider;

  public RemoteLMSDataSource_Factory(Provider<LMSWebServices> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteLMSDataSource get() {
    // Each call asks the provider again and constructs a new data source, because nothing is
    // cached here.
    return newInstance(apiProvider.get());
  }

  public static RemoteLMSDataSource_Factory create(Provider<LMSWebServices> apiProvider) {
    return new RemoteLMSDataSource_Factory(apiProvider);
  }

  public static RemoteLMSDataSource newInstance(LMSWebServices api) {
    return new RemoteLMSDataSource(api);
  }
}
