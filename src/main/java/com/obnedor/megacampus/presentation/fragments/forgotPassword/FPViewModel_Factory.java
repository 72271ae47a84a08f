/*
 * Creates FPViewModel instances for Dagger: get asks the stored provider for an LMSUseCase and
 * passes it to the view model constructor through newInstance.
 */
package com.obnedor.megacampus.presentation.fragments.forgotPassword;

import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FPViewModel_Factory implements Factory<FPViewModel> {
  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public FPViewModel_Factory(Provider<LMSUseCase> lmsUseCaseProvider) {
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public FPViewModel get() {
    return newInstance(lmsUseCaseProvider.get());
  }

  public static FPViewModel_Factory create(Provider<LMSUseCase> lmsUseCaseProvider) {
    return new FPViewModel_Factory(lmsUseCaseProvider);
  }

  /**
   * Builds a view model from a use case the caller already holds, without touching any provider.
   */
  public static FPViewModel newInstance(LMSUseCase lmsUseCase) {
    return new FPViewModel(lmsUseCase);
  }
}
