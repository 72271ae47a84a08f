/*
 * Wraps the TestingViewModel KeyModule flag in a Factory of Boolean. Through get or the static
 * provide it always yields the module's true.
 */
package com.obnedor.megacampus.testing;

import dagger.internal.Factory;

public final class TestingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, built on first access to InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TestingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
