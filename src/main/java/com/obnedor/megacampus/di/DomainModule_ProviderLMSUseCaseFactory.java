/*
 * Supplies LMSUseCase by passing an ILMSRepository from its provider to
 * DomainModule.providerLMSUseCase. get() resolves the repository at call time and goes through the
 * static helper, so both paths share the same null check.
 */
package com.obnedor.megacampus.di;

import com.obnedor.megacampus.pay.domain.repository.lms.ILMSRepository;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModule_ProviderLMSUseCaseFactory implements Factory<LMSUseCase> {
  private final DomainModule module;

  private final Provider<ILMSRepository> repositoryProvider;

  public DomainModule_ProviderLMSUseCaseFactory(DomainModule module,
      Provider<ILMSRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LMSUseCase get() {
    // Each call asks the repository provider again, so any reuse of the repository comes from that
    // provider's scoping.
    return providerLMSUseCase(module, repositoryProvider.get());
  }

  public static DomainModule_ProviderLMSUseCaseFactory create(DomainModule module,
      Provider<ILMSRepository> repositoryProvider) {
    return new DomainModule_ProviderLMSUseCaseFactory(module, repositoryProvider);
  }

  public static LMSUseCase providerLMSUseCase(DomainModule instance, ILMSRepository repository) {
    // A null from the module method makes checkNotNullFromProvides throw rather than hand out
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providerLMSUseCase(repository));
  }
}
