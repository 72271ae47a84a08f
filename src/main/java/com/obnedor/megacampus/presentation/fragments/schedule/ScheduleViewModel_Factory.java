/*
 * Builds ScheduleViewModel instances for Dagger from a PrefsProvider provider and an LMSUseCase
 * provider. get pulls one value from each and passes them, preferences first, to newInstance,
 * which calls the constructor, and create wraps the providers.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleViewModel_Factory implements Factory<ScheduleViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public ScheduleViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public ScheduleViewModel get() {
    // Every call yields a new view model built from whatever the providers return at that moment.
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  public static ScheduleViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new ScheduleViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  public static ScheduleViewModel newInstance(PrefsProvider auth, LMSUseCase lmsuc) {
    return new ScheduleViewModel(auth, lmsuc);
  }
}
