/*
 * Builds ChatNewMsgViewModel instances for Dagger by holding providers for preferences and the LMS
 * use case; each get() asks both providers for a value and passes the two values to the
 * constructor through newInstance.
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
public final class ChatNewMsgViewModel_Factory implements Factory<ChatNewMsgViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public ChatNewMsgViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  // Resolves authProvider before lmsUseCaseProvider and returns a new view model on every call.
  @Override
  public ChatNewMsgViewModel get() {
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  public static ChatNewMsgViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new ChatNewMsgViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  // Direct construction path that skips the providers, for callers that already hold both
  // dependencies.
  public static ChatNewMsgViewModel newInstance(PrefsProvider auth, LMSUseCase lmsUseCase) {
    return new ChatNewMsgViewModel(auth, lmsUseCase);
  }
}
