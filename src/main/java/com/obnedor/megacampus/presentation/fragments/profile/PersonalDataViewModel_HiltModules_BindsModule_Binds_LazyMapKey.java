/*
 * Holds the class name of PersonalDataViewModel as a lazy map key; @IdentifierNameString lets
 * build-time renaming update the string, and @KeepFieldType keeps the type.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class PersonalDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  PersonalDataViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.profile.PersonalDataViewModel";
}
