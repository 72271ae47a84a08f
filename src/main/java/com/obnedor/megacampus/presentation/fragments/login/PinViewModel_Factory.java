/*
 * Builds PinViewModel objects for Dagger from two providers, one for PrefsProvider and one for
 * LMSUseCase; get() reads one value from each and passes them to newInstance, which runs the
 * constructor.
 */
package com.obnedor.megacampus.presentation.fragments.login;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinViewModel_Factory implements Factory<PinViewModel> {
  private final Provider<PrefsProvider> prefsProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public PinViewModel_Factory(Provider<PrefsProvider> prefsProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.prefsProvider = prefsProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public PinViewModel get() {
    // Every call constructs a fresh PinViewModel; newInstance takes prefs and then the use case,
    // and that order must match the PinViewModel constructor.
    return newInstance(prefsProvider.get(), lmsUseCaseProvider.get());
  }

  public static PinViewModel_Factory create(Provider<PrefsProvider> prefsProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new PinViewModel_Factory(prefsProvider, lmsUseCaseProvider);
  }

  public static PinViewModel newInstance(PrefsProvider prefs, LMSUseCase lmsUseCase) {
    return new PinViewModel(prefs, lmsUseCase);
  }
}
