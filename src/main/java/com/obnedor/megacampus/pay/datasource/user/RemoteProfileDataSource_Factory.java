/*
 * Produces RemoteProfileDataSource objects for Dagger, each wrapping a UserApi obtained from the
 * stored provider at the moment get is called.
 */
package com.obnedor.megacampus.pay.datasource.user;

import com.obnedor.megacampus.pay.api.client.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteProfileDataSource_Factory implements Factory<RemoteProfileDataSource> {
  private final Provider<UserApi> apiProvider;

  public RemoteProfileDataSource_Factory(Provider<UserApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteProfileDataSource get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteProfileDataSource_Factory create(Provider<UserApi> apiProvider) {
    return new RemoteProfileDataSource_Factory(apiProvider);
  }

  /**
   * Builds the data source from a UserApi that is already resolved; get delegates here, so both
   * paths construct the object the same way.
   */
  public static RemoteProfileDataSource newInstance(UserApi api) {
    return new RemoteProfileDataSource(api);
  }
}
