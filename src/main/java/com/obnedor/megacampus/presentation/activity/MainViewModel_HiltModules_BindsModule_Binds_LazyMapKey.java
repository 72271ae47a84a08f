/*
 * Pairs MainViewModel's fully qualified name, the string Dagger uses as a lazy class map key, with
 * a field of that type marked @KeepFieldType.
 */
package com.obnedor.megacampus.presentation.activity;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.activity.MainViewModel";
}
