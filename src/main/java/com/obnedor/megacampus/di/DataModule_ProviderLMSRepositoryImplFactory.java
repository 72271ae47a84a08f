/*
 * Builds the ILMSRepository binding by handing an IRemoteLMSDataSource, taken from its provider,
 * to DataModule.providerLMSRepositoryImpl. The static create wraps the module and provider for
 * later use, and the static helper lets callers run the module method with a concrete data source.
 */
package com.obnedor.megacampus.di;

import com.obnedor.megacampus.pay.datasource.lms.IRemoteLMSDataSource;
import com.obnedor.megacampus.pay.domain.repository.lms.ILMSRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProviderLMSRepositoryImplFactory implements Factory<ILMSRepository> {
  private final DataModule module;

  private final Provider<IRemoteLMSDataSource> remoteDataSourceProvider;

  public DataModule_ProviderLMSRepositoryImplFactory(DataModule module,
      Provider<IRemoteLMSDataSource> remoteDataSourceProvider) {
    this.module = module;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public ILMSRepository get() {
    // The data source provider is read on every call, so whether instances are shared depends on
    // how that provider is scoped.
    return providerLMSRepositoryImpl(module, remoteDataSourceProvider.get());
  }

  public static DataModule_ProviderLMSRepositoryImplFactory create(DataModule module,
      Provider<IRemoteLMSDataSource> remoteDataSourceProvider) {
    return new DataModule_ProviderLMSRepositoryImplFactory(module, remoteDataSourceProvider);
  }

  public static ILMSRepository providerLMSRepositoryImpl(DataModule instance,
      IRemoteLMSDataSource remoteDataSource) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(instance.providerLMSRepositoryImpl(remoteDataSource));
  }
}
