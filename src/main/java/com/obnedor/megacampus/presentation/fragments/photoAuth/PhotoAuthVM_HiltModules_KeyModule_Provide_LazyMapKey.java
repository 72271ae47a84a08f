/*
 * Holds PhotoAuthVM's fully qualified class name as a string key, alongside a field of that type
 * keeping it referenced.
 */
package com.obnedor.megacampus.presentation.fragments.photoAuth;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PhotoAuthVM_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  PhotoAuthVM keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.photoAuth.PhotoAuthVM";
}
