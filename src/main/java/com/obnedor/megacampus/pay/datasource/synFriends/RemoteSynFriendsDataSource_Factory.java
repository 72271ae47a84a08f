/*
 * Creates RemoteSynFriendsDataSource objects on demand by resolving a SynFriendsApi from the
 * injected provider and passing it to the constructor.
 */
package com.obnedor.megacampus.pay.datasource.synFriends;

import com.obnedor.megacampus.pay.api.client.SynFriendsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteSynFriendsDataSource_Factory implements Factory<RemoteSynFriendsDataSource> {
  private final Provider<SynFriendsApi> apiProvider;

  public RemoteSynFriendsDataSource_Factory(Provider<SynFriendsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteSynFriendsDataSource get() {
    // The provider is queried on every call, so each result is a new data source wrapping whatever
    // API the provider returns at that moment.
    return newInstance(apiProvider.get());
  }

  public static RemoteSynFriendsDataSource_Factory create(Provider<SynFriendsApi> apiProvider) {
    return new RemoteSynFriendsDataSource_Factory(apiProvider);
  }

  public static RemoteSynFriendsDataSource newInstance(SynFriendsApi api) {
    return new RemoteSynFriendsDataSource(api);
  }
}
