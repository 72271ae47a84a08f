/*
 * Holds ScheduleViewModel's class name as a string key; the annotations keep the string and the
 * field type in step with the class.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  ScheduleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.schedule.ScheduleViewModel";
}
