/*
 * Exposes the ZachetkaViewModel KeyModule flag as a Factory of Boolean. Both get and the static
 * provide return the module's constant true.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka;

import dagger.internal.Factory;

public final class ZachetkaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ZachetkaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one lazily created shared instance, since the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ZachetkaViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ZachetkaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ZachetkaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
