/*
 * Builds AnnualCalendarViewModel instances for Dagger from a single PrefsProvider provider. get
 * reads one value and passes it to newInstance, which calls the constructor.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import com.obnedor.megacampus.core.services.pref.PrefsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnualCalendarViewModel_Factory implements Factory<AnnualCalendarViewModel> {
  private final Provider<PrefsProvider> prefsProvider;

  public AnnualCalendarViewModel_Factory(Provider<PrefsProvider> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AnnualCalendarViewModel get() {
    // A new view model is created on every call, and no instance is cached here.
    return newInstance(prefsProvider.get());
  }

  public static AnnualCalendarViewModel_Factory create(Provider<PrefsProvider> prefsProvider) {
    return new AnnualCalendarViewModel_Factory(prefsProvider);
  }

  public static AnnualCalendarViewModel newInstance(PrefsProvider prefs) {
    return new AnnualCalendarViewModel(prefs);
  }
}
