/*
 * Builds ZachetkaViewModel instances from a PrefsProvider and an LMSUseCase. The constructor only
 * stores the two providers. Each get call reads one value from each provider and passes both to
 * newInstance, which calls the view-model constructor. Callers that already hold both dependencies
 * can call newInstance directly and skip the providers.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZachetkaViewModel_Factory implements Factory<ZachetkaViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public ZachetkaViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public ZachetkaViewModel get() {
    // The providers are read on every call rather than once at construction, with auth first and
    // then the use case, so each view model gets whatever the providers return at that moment.
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  public static ZachetkaViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new ZachetkaViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  public static ZachetkaViewModel newInstance(PrefsProvider auth, LMSUseCase lmsUseCase) {
    return new ZachetkaViewModel(auth, lmsUseCase);
  }
}
