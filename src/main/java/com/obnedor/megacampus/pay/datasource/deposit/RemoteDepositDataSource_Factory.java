/*
 * Creates a RemoteDepositDataSource that needs both a DepositApi and a ThreeDSecureApi, each from
 * its own provider. get() reads both providers and passes them to newInstance, which builds a new
 * data source per call.
 */
package com.obnedor.megacampus.pay.datasource.deposit;

import com.obnedor.megacampus.pay.api.client.DepositApi;
import com.obnedor.megacampus.pay.api.client.ThreeDSecureApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDepositDataSource_Factory implements Factory<RemoteDepositDataSource> {
  private final Provider<DepositApi> apiProvider;

  private final Provider<ThreeDSecureApi> apiSecureProvider;

  public RemoteDepositDataSource_Factory(Provider<DepositApi> apiProvider,
      Provider<ThreeDSecureApi> apiSecureProvider) {
    this.apiProvider = apiProvider;
    this.apiSecureProvider = apiSecureProvider;
  }

  @Override
  public RemoteDepositDataSource get() {
    // Both providers are read on each call, the DepositApi first and then the ThreeDSecureApi.
    return newInstance(apiProvider.get(), apiSecureProvider.get());
  }

  public static RemoteDepositDataSource_Factory create(Provider<DepositApi> apiProvider,
      Provider<ThreeDSecureApi> apiSecureProvider) {
    return new RemoteDepositDataSource_Factory(apiProvider, apiSecureProvider);
  }

  public static RemoteDepositDataSource newInstance(DepositApi api, ThreeDSecureApi apiSecure) {
    // The argument order must match the RemoteDepositDataSource constructor: the deposit API
    // first, then the secure API.
    return new RemoteDepositDataSource(api, apiSecure);
  }
}
