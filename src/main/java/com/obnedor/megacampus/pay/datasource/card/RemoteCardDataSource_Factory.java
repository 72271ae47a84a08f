/*
 * Creates a RemoteCardDataSource from a CardApi supplied by the injected provider. get() builds a
 * new data source per call, and newInstance accepts a CardApi directly.
 */
package com.obnedor.megacampus.pay.datasource.card;

import com.obnedor.megacampus.pay.api.client.CardApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteCardDataSource_Factory implements Factory<RemoteCardDataSource> {
  private final Provider<CardApi> apiProvider;

  public RemoteCardDataSource_Factory(Provider<CardApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteCardDataSource get() {
    // The CardApi is fetched at call time, so provider scoping decides whether instances are
    // shared.
    return newInstance(apiProvider.get());
  }

  public static RemoteCardDataSource_Factory create(Provider<CardApi> apiProvider) {
    return new RemoteCardDataSource_Factory(apiProvider);
  }

  public static RemoteCardDataSource newInstance(CardApi api) {
    return new RemoteCardDataSource(api);
  }
}
