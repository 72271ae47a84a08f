/*
 * Builds ReportProblemViewModel instances for Dagger from three providers: preferences, an Android
 * Context and the LMS use case. get draws one value from each in that order and passes them to
 * newInstance, which forwards them to the constructor, and create packs the providers into a new
 * factory.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

import android.content.Context;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;
import com.obnedor.megacampus.pay.domain.usecase.LMSUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportProblemViewModel_Factory implements Factory<ReportProblemViewModel> {
  private final Provider<PrefsProvider> authProvider;

  /**
   * Context comes through a provider like the other inputs, so the view model receives whichever
   * Context the graph binds.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LMSUseCase> lmsUseCaseProvider;

  public ReportProblemViewModel_Factory(Provider<PrefsProvider> authProvider,
      Provider<Context> contextProvider, Provider<LMSUseCase> lmsUseCaseProvider) {
    this.authProvider = authProvider;
    this.contextProvider = contextProvider;
    this.lmsUseCaseProvider = lmsUseCaseProvider;
  }

  @Override
  public ReportProblemViewModel get() {
    // This order must match newInstance's parameters: PrefsProvider, then Context, then
    // LMSUseCase, and each call builds a new view model.
    return newInstance(authProvider.get(), contextProvider.get(), lmsUseCaseProvider.get());
  }

  public static ReportProblemViewModel_Factory create(Provider<PrefsProvider> authProvider,
      Provider<Context> contextProvider, Provider<LMSUseCase> lmsUseCaseProvider) {
    return new ReportProblemViewModel_Factory(authProvider, contextProvider, lmsUseCaseProvider);
  }

  public static ReportProblemViewModel newInstance(PrefsProvider auth, Context context,
      LMSUseCase lmsuc) {
    return new ReportProblemViewModel(auth, context, lmsuc);
  }
}
