/*
 * Creates MainViewModel instances for Dagger: get pulls a PrefsProvider and an LMSUseCase from the
 * two stored providers and passes them, in that order, to the view model constructor through
 * newInstance.
 */
package com.obnedor.megacampus.presentation.activity;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<PrefsProvider> prefsProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public MainViewModel_Factory(Provider<PrefsProvider> prefsProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Both providers are queried on every call, prefsProvider before lmsUseCaseProvider, because
    // Java evaluates arguments left to right.
    return newInstance(prefsProvider.get(), lmsUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(Provider<PrefsProvider> prefsProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new MainViewModel_Factory(prefsProvider, lmsUseCaseProvider);
  }

  public static MainViewModel newInstance(PrefsProvider prefsProvider,
      LMSUseCase lmsUseCase) {
    return new MainViewModel(prefsProvider, lmsUseCase);
  }
}
