/*
 * Dagger factory for the ReportProblemViewModel key set flag, where get and provide both return
 * whatever ReportProblemViewModel_HiltModules.KeyModule.provide returns.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

import dagger.internal.Factory;

public final class ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportProblemViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily built single instance that create returns, set up once when the holder is first used.
   */
  private static final class InstanceHolder {
    private static final ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportProblemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
