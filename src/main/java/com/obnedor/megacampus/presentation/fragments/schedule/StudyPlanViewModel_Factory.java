/*
 * Builds StudyPlanViewModel instances for Dagger from a PrefsProvider provider and an LMSUseCase
 * provider. get reads one value from each and hands them, preferences first, to newInstance, which
 * calls the constructor, and create wraps the two providers.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPlanViewModel_Factory implements Factory<StudyPlanViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public StudyPlanViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public StudyPlanViewModel get() {
    // Each call constructs a new view model from the providers' current values, and this factory
    // keeps no instance.
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  public static StudyPlanViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new StudyPlanViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  public static StudyPlanViewModel newInstance(PrefsProvider auth, LMSUseCase lmsuc) {
    return new StudyPlanViewModel(auth, lmsuc);
  }
}
