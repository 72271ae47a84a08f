/*
 * Builds StudyMaterialViewModel instances for Dagger from one PrefsProvider provider. get fetches
 * the value and newInstance passes it to the constructor.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyMaterialViewModel_Factory implements Factory<StudyMaterialViewModel> {
  private final Provider<PrefsProvider> authProvider;

  public StudyMaterialViewModel_Factory(Provider<PrefsProvider> authProvider) {
    this.authProvider = authProvider;
  }

  @Override
  public StudyMaterialViewModel get() {
    // The provider is read on each call, so each get returns a separate view model.
    return newInstance(authProvider.get());
  }

  public static StudyMaterialViewModel_Factory create(Provider<PrefsProvider> authProvider) {
    return new StudyMaterialViewModel_Factory(authProvider);
  }

  public static StudyMaterialViewModel newInstance(PrefsProvider auth) {
    return new StudyMaterialViewModel(auth);
  }
}
