/*
 * Keeps StudyPlanViewModel's class name as a lazy map key string; the annotations let the string
 * follow the class.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class StudyPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  StudyPlanViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.schedule.StudyPlanViewModel";
}
