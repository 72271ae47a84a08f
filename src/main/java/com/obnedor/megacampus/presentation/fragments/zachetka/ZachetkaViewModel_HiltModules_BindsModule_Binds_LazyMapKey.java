/*
 * Stores ZachetkaViewModel's class name as a string key; the annotations keep it matching the
 * class and keep the field's type.
 */
package com.obnedor.megacampus.presentation.fragments.zachetka;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ZachetkaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  ZachetkaViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.zachetka.ZachetkaViewModel";
}
