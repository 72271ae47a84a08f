/*
 * Dagger factory that exposes the key set flag for AnnualCalendarViewModel by delegating to
 * AnnualCalendarViewModel_HiltModules.KeyModule.provide.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import dagger.internal.Factory;

public final class AnnualCalendarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Holds no state, so create hands back the same lazily built instance to every caller.
   */
  public static AnnualCalendarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AnnualCalendarViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AnnualCalendarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnualCalendarViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
