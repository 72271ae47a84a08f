/*
 * Builds CardRepositoryImpl instances for Dagger: get asks the stored provider for a remote card
 * data source and hands it to newInstance, which calls the repository constructor.
 */
package com.obnedor.megacampus.pay.repository.card;

import com.obnedor.megacampus.pay.datasource.card.RemoteCardDataSourceInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardRepositoryImpl_Factory implements Factory<CardRepositoryImpl> {
  private final Provider<RemoteCardDataSourceInterface> remoteDataSourceProvider;

  public CardRepositoryImpl_Factory(
      Provider<RemoteCardDataSourceInterface> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public CardRepositoryImpl get() {
    // Each call constructs a new repository around whatever data source the provider yields at
    // that moment.
    return newInstance(remoteDataSourceProvider.get());
  }

  public static CardRepositoryImpl_Factory create(
      Provider<RemoteCardDataSourceInterface> remoteDataSourceProvider) {
    return new CardRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  public static CardRepositoryImpl newInstance(
      RemoteCardDataSourceInterface remoteDataSourceInterface) {
    return new CardRepositoryImpl(remoteDataSourceInterface);
  }
}
