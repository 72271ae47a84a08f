/*
 * Produces ChatsListViewModel objects from two injected providers, one for preferences and one for
 * the LMS use case; get() resolves both and forwards them to newInstance, while create() only
 * wraps the providers.
 */
package com.obnedor.megacampus.chat;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatsListViewModel_Factory implements Factory<ChatsListViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public ChatsListViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  // Each call builds a new view model, reading authProvider before lmsUseCaseProvider.
  @Override
  public ChatsListViewModel get() {
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  // Stores the providers without calling them, so no dependency is resolved until get().
  public static ChatsListViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new ChatsListViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  public static ChatsListViewModel newInstance(PrefsProvider auth, LMSUseCase lmsUseCase) {
    return new ChatsListViewModel(auth, lmsUseCase);
  }
}
