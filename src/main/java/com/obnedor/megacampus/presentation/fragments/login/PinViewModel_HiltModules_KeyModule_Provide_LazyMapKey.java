/*
 * Holds PinViewModel's fully qualified class name as a string key, alongside a field of that type
 * keeping it referenced.
 */
package com.obnedor.megacampus.presentation.fragments.login;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  PinViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.login.PinViewModel";
}
