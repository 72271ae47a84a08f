/*
 * Creates ChatViewModel objects on request: it keeps a preferences provider and an LMS use case
 * provider, and each get() pulls one value from each and hands them to newInstance.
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
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public ChatViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  // Returns a fresh view model on each call; authProvider is queried first, then
  // lmsUseCaseProvider.
  @Override
  public ChatViewModel get() {
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  public static ChatViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new ChatViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  // Constructs the view model without providers when both dependencies are already resolved.
  public static ChatViewModel newInstance(PrefsProvider auth, LMSUseCase lmsUseCase) {
    return new ChatViewModel(auth, lmsUseCase);
  }
}
