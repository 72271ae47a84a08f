/*
 * Builds PhotoAuthVM objects for Dagger from an LMSUseCase provider and a PrefsProvider provider;
 * get() reads one value from each and passes them to newInstance, which runs the constructor.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoAuthVM_Factory implements Factory<PhotoAuthVM> {
  private final Provider<LMSUseCase> lmsUseCaseProvider;

  private final Provider<PrefsProvider> authProvider;

  public PhotoAuthVM_Factory(Provider<LMSUseCase> lmsUseCaseProvider,
      Provider<PrefsProvider> authProvider) {
    this.lmsUseCaseProvider = lmsUseCaseProvider;
    this.authProvider = authProvider;
  }

  @Override
  public PhotoAuthVM get() {
    // Unlike the other view-model factories here, the use case comes first, to match the
    // PhotoAuthVM constructor; each call returns a new instance.
    return newInstance(lmsUseCaseProvider.get(), authProvider.get());
  }

  public static PhotoAuthVM_Factory create(Provider<LMSUseCase> lmsUseCaseProvider,
      Provider<PrefsProvider> authProvider) {
    return new PhotoAuthVM_Factory(lmsUseCaseProvider, authProvider);
  }

  public static PhotoAuthVM newInstance(LMSUseCase lmsUseCase, PrefsProvider auth) {
    return new PhotoAuthVM(lmsUseCase, auth);
  }
}
