/*
 * Stores StudyMaterialViewModel's fully qualified name as a lazy key; the annotations keep that
 * string and the field's type matching the class.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class StudyMaterialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  StudyMaterialViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.schedule.StudyMaterialViewModel";
}
