/*
 * A second lazy key string for StudyMaterialViewModel, used on the provide side; its annotations
 * keep the name matching the class.
 */
package com.obnedor.megacampus.presentation.fragments.schedule;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class StudyMaterialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  StudyMaterialViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.schedule.StudyMaterialViewModel";
}
