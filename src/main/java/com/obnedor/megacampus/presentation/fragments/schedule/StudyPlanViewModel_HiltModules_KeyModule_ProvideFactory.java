/*
 * Supplies the constant true that the StudyPlanViewModel key module puts into Hilt's view-model
 * key set, either through the static provide call or through one shared Factory instance whose get
 * returns the same value.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import dagger.internal.Factory;

public final class StudyPlanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudyPlanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // All callers get the same instance, created when InstanceHolder first loads, because the
    // factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudyPlanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StudyPlanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudyPlanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
