/*
 * Keeps the ChatsListViewModel class name as a string key; the annotations let shrinking keep that
 * class and rewrite the name.
 */
package com.obnedor.megacampus.chat;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ChatsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  ChatsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.chat.ChatsListViewModel";
}
