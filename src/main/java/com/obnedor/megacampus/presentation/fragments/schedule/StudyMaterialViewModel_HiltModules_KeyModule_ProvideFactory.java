/*
 * Dagger factory for StudyMaterialViewModel's key set flag, where get and provide both return the
 * value of KeyModule.provide, which is true.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import dagger.internal.Factory;

public final class StudyMaterialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns a shared instance, because the factory carries no state.
   */
  public static StudyMaterialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudyMaterialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialisation runs once, on first use of create, so this instance is built only once.
   */
  private static final class InstanceHolder {
    private static final StudyMaterialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudyMaterialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
