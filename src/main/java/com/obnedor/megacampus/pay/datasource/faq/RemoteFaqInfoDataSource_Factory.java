/*
 * Creates a RemoteFaqInfoDataSource from a SupportApi held in apiFaqProvider. get() builds a new
 * data source on each call, and newInstance accepts a SupportApi directly.
 */
package com.obnedor.megacampus.pay.datasource.faq;

import com.obnedor.megacampus.pay.api.client.SupportApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFaqInfoDataSource_Factory implements Factory<RemoteFaqInfoDataSource> {
  private final Provider<SupportApi> apiFaqProvider;

  public RemoteFaqInfoDataSource_Factory(Provider<SupportApi> apiFaqProvider) {
    this.apiFaqProvider = apiFaqProvider;
  }

  @Override
  public RemoteFaqInfoDataSource get() {
    // The SupportApi is requested each time get() runs, so whether it is shared is decided by the
    // provider.
    return newInstance(apiFaqProvider.get());
  }

  public static RemoteFaqInfoDataSource_Factory create(Provider<SupportApi> apiFaqProvider) {
    return new RemoteFaqInfoDataSource_Factory(apiFaqProvider);
  }

  public static RemoteFaqInfoDataSource newInstance(SupportApi apiFaq) {
    return new RemoteFaqInfoDataSource(apiFaq);
  }
}
