/*
 * Builds StudyPlanDetailViewModel instances for Dagger from a PrefsProvider provider and an
 * LMSUseCase provider. get takes a value from each and passes them to newInstance, which calls the
 * constructor, and create is the static way to wrap both providers.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPlanDetailViewModel_Factory implements Factory<StudyPlanDetailViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public StudyPlanDetailViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public StudyPlanDetailViewModel get() {
    // Nothing is cached here: each call asks both providers again and constructs a new view model,
    // passing preferences before the use case.
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  public static StudyPlanDetailViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new StudyPlanDetailViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  public static StudyPlanDetailViewModel newInstance(PrefsProvider auth, LMSUseCase lmsuc) {
    return new StudyPlanDetailViewModel(auth, lmsuc);
  }
}
