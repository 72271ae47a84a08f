/*
 * Supplies MainViewModel's fully qualified name as Dagger's lazy map key string; the
 * @KeepFieldType field ties that string to the real class.
 */
package com.obnedor.megacampus.presentation.activity;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  MainViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.activity.MainViewModel";
}
