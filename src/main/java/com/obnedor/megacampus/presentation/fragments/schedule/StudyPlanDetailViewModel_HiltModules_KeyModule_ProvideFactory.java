/*
 * Dagger factory that supplies StudyPlanDetailViewModel's key set flag by delegating to
 * StudyPlanDetailViewModel_HiltModules.KeyModule.provide.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import dagger.internal.Factory;

public final class StudyPlanDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Stateless, so every caller receives the same instance from the holder below.
   */
  public static StudyPlanDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudyPlanDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StudyPlanDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudyPlanDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
