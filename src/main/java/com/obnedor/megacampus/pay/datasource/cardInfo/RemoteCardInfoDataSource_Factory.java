/*
 * Creates a RemoteCardInfoDataSource from a SupportApi held in apiFaqProvider. get() builds a new
 * data source on each call, and newInstance lets callers pass a SupportApi directly.
 */
package com.obnedor.megacampus.pay.datasource.cardInfo;

import com.obnedor.megacampus.pay.api.client.SupportApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteCardInfoDataSource_Factory implements Factory<RemoteCardInfoDataSource> {
  private final Provider<SupportApi> apiFaqProvider;

  public RemoteCardInfoDataSource_Factory(Provider<SupportApi> apiFaqProvider) {
    this.apiFaqProvider = apiFaqProvider;
  }

  @Override
  public RemoteCardInfoDataSource get() {
    // SupportApi is requested on every call, so any reuse of the API object depends on the
    // provider's scoping.
    return newInstance(apiFaqProvider.get());
  }

  public static RemoteCardInfoDataSource_Factory create(Provider<SupportApi> apiFaqProvider) {
    return new RemoteCardInfoDataSource_Factory(apiFaqProvider);
  }

  public static RemoteCardInfoDataSource newInstance(SupportApi apiFaq) {
    return new RemoteCardInfoDataSource(apiFaq);
  }
}
