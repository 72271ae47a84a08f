/*
 * Keeps the ChatViewModel class name as a string key; the annotations let shrinking keep the class
 * and rewrite this name.
 */
package com.obnedor.megacampus.chat;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ChatViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  ChatViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.chat.ChatViewModel";
}
