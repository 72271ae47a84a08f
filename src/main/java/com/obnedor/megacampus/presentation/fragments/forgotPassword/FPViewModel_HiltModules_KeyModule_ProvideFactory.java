/*
 * Wraps FPViewModel's key-set entry as a Dagger Boolean factory whose get and provide both forward
 * to KeyModule.provide.
 */
package com.obnedor.megacampus.presentation.fragments.forgotPassword;

import dagger.internal.Factory;

public final class FPViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FPViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out the single shared instance, created when the holder class is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FPViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FPViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FPViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
