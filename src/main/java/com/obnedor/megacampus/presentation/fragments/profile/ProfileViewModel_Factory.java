/*
 * Builds ProfileViewModel instances for Dagger from a PrefsProvider provider and an LMSUseCase
 * provider. get takes one value from each and hands them to newInstance, which calls the
 * constructor directly, and create is the static entry point that wraps the two providers.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public ProfileViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The providers are queried on every call, so each get returns a separate view model.
    // Preferences come first here, the reverse of PersonalDataViewModel's order.
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new ProfileViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  public static ProfileViewModel newInstance(PrefsProvider auth, LMSUseCase lmsuc) {
    return new ProfileViewModel(auth, lmsuc);
  }
}
