/*
 * Builds NewsListViewModel objects for Dagger from two providers, one for PrefsProvider and one
 * for LMSUseCase; get() reads one value from each and hands both to newInstance, which runs the
 * constructor.
 */
package com.obnedor.megacampus.presentation.fragments.news;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsListViewModel_Factory implements Factory<NewsListViewModel> {
  private final Provider<PrefsProvider> authProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public NewsListViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public NewsListViewModel get() {
    // Nothing is cached, so each call returns a new NewsListViewModel; the arguments are passed in
    // constructor order, preferences first and then the use case.
    return newInstance(authProvider.get(), lmsUseCaseProvider.get());
  }

  public static NewsListViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<LMSUseCase> lmsUseCaseProvider) {
    return new NewsListViewModel_Factory(authProvider, lmsUseCaseProvider);
  }

  public static NewsListViewModel newInstance(PrefsProvider auth, LMSUseCase lmsUseCase) {
    return new NewsListViewModel(auth, lmsUseCase);
  }
}
