/*
 * Keeps TestingViewModel's class name as a lazy key string; the annotations keep it matching the
 * class.
 */
package com.obnedor.megacampus.testing;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class TestingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  TestingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.testing.TestingViewModel";
}
