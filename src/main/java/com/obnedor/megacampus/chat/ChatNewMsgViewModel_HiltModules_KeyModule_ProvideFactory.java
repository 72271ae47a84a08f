/*
 * Supplies the key-set flag from KeyModule as a Dagger factory, sharing one stateless instance
 * through a lazily loaded holder class.
 */
package com.obnedor.megacampus.chat;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatNewMsgViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatNewMsgViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatNewMsgViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder only on first access from create(), so INSTANCE is built once
  // and thread-safely.
  private static final class InstanceHolder {
    private static final ChatNewMsgViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatNewMsgViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
