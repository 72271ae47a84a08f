/*
 * Creates BalanceViewModel instances for Dagger: get fetches a PrefsProvider, held under the name
 * authProvider, and an LMSUseCase from the stored providers and passes them to the view model
 * constructor through newInstance.
 */
package com.obnedor.megacampus.presentation.fragments.balance;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceViewModel_Factory implements Factory<BalanceViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public BalanceViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public BalanceViewModel get() {
    // Each call builds a new view model from provider lookups made at that moment, preferences
    // first, then the use case.
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  public static BalanceViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new BalanceViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  public static BalanceViewModel newInstance(PrefsProvider auth, LMSUseCase lmsUseCase) {
    return new BalanceViewModel(auth, lmsUseCase);
  }
}
