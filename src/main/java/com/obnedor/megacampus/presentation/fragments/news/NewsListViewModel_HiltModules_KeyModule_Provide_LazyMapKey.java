/*
 * Holds NewsListViewModel's fully qualified class name as a string key, alongside a field of that
 * type that keeps it referenced.
 */
package com.obnedor.megacampus.presentation.fragments.news;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class NewsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  NewsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.presentation.fragments.news.NewsListViewModel";
}
