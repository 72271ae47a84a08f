/*
 * Builds PersonalDataViewModel instances for Dagger from two providers, one for LMSUseCase and one
 * for PrefsProvider. get asks each provider for a value and passes both to newInstance, which
 * calls the constructor, and create wraps the providers into a new factory.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalDataViewModel_Factory implements Factory<PersonalDataViewModel> {
  private final Provider<LMSUseCase> lmsUseCaseProvider;

  private final Provider<PrefsProvider> authProvider;

  public PersonalDataViewModel_Factory(Provider<LMSUseCase> lmsUseCaseProvider,
      Provider<PrefsProvider> authProvider) {
    this.lmsUseCaseProvider = lmsUseCaseProvider;
    this.authProvider = authProvider;
  }

  @Override
  public PersonalDataViewModel get() {
    // Each call pulls fresh values from the providers and returns a new view model. The argument
    // order must match the constructor, with the use case first.
    return newInstance(lmsUseCaseProvider.get(), authProvider.get());
  }

  public static PersonalDataViewModel_Factory create(Provider<LMSUseCase> lmsUseCaseProvider,
      Provider<PrefsProvider> authProvider) {
    return new PersonalDataViewModel_Factory(lmsUseCaseProvider, authProvider);
  }

  public static PersonalDataViewModel newInstance(LMSUseCase lmsuc, PrefsProvider auth) {
    return new PersonalDataViewModel(lmsuc, auth);
  }
}
