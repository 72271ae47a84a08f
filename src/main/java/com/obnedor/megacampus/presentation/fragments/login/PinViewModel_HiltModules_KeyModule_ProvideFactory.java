/*
 * Wraps KeyModule.provide() for PinViewModel as a Dagger Factory; get() boxes its boolean result
 * into a Boolean.
 */
package com.obnedor.megacampus.presentation.fragments.login;

import dagger.internal.Factory;

public final class PinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PinViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE once, the first time create() touches this class,
   * and every caller then shares it.
   */
  private static final class InstanceHolder {
    private static final PinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
