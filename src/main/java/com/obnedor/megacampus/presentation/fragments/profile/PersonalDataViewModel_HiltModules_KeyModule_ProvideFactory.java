/*
 * Supplies the key set flag for PersonalDataViewModel as a Dagger factory by delegating to
 * KeyModule.provide, which returns true.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

import dagger.internal.Factory;

public final class PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, because the factory holds no state.
   */
  public static PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PersonalDataViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class initialises only on the first create call, and class initialisation runs
   * once, so every caller gets the same object.
   */
  private static final class InstanceHolder {
    private static final PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalDataViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
