/*
 * Holds SplashViewModel's class name as a lazy map key; the annotations keep the string and the
 * class in step.
 */
package com.obnedor.megacampus.presentation.fragments.splash;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  SplashViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.splash.SplashViewModel";
}
