/*
 * Supplies LMSRepositoryImpl objects to Dagger by pulling an LMS remote data source from the
 * stored provider on each get and passing it to the repository constructor via newInstance.
 */
package com.obnedor.megacampus.pay.repository.lms;

import com.obnedor.megacampus.pay.datasource.lms.IRemoteLMSDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LMSRepositoryImpl_Factory implements Factory<LMSRepositoryImpl> {
  private final Provider<IRemoteLMSDataSource> remoteDataSourceProvider;

  public LMSRepositoryImpl_Factory(Provider<IRemoteLMSDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public LMSRepositoryImpl get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static LMSRepositoryImpl_Factory create(
      Provider<IRemoteLMSDataSource> remoteDataSourceProvider) {
    return new LMSRepositoryImpl_Factory(remoteDataSourceProvider);
  }

  /**
   * Builds a repository directly from a data source the caller already holds, without going
   * through any provider.
   */
  public static LMSRepositoryImpl newInstance(IRemoteLMSDataSource remoteDataSource) {
    return new LMSRepositoryImpl(remoteDataSource);
  }
}
