/*
 * Wraps KeyModule.provide() for PhotoAuthVM as a Dagger Factory; get() boxes its boolean result
 * into a Boolean.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth;

import dagger.internal.Factory;

public final class PhotoAuthVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhotoAuthVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhotoAuthVM_HiltModules.KeyModule.provide();
  }

  /**
   * Holder-class idiom: the JVM creates INSTANCE once, the first time create() touches this class,
   * and every caller then shares it.
   */
  private static final class InstanceHolder {
    private static final PhotoAuthVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoAuthVM_HiltModules_KeyModule_ProvideFactory();
  }
}
