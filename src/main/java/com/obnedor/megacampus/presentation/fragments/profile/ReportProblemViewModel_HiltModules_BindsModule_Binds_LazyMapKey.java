/*
 * Keeps ReportProblemViewModel's class name as a lazy map key string; the annotations keep the
 * string and the field's type matching the class.
 */
package com.obnedor.megacampus.presentation.fragments.profile;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ReportProblemViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  ReportProblemViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.profile.ReportProblemViewModel";
}
