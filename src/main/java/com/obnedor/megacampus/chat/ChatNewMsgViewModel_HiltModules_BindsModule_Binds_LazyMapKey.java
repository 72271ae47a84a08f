/*
 * Keeps the ChatNewMsgViewModel class name as a string key; the annotations let shrinking keep
 * that class and rewrite the name.
 */
package com.obnedor.megacampus.chat;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
public final class ChatNewMsgViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  ChatNewMsgViewModel keepFieldType;

  public static String lazyClassKeyName = "com.obnedor.megacampus.chat.ChatNewMsgViewModel";
}
