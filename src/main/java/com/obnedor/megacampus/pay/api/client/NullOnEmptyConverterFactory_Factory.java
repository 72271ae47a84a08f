/*
 * Supplies NullOnEmptyConverterFactory objects with no dependencies. The factory itself is one
 * shared object, while each get() builds a new converter factory.
 */
package com.obnedor.megacampus.pay.api.client;

import dagger.internal.Factory;

public final class NullOnEmptyConverterFactory_Factory implements Factory<NullOnEmptyConverterFactory> {
  @Override
  public NullOnEmptyConverterFactory get() {
    return newInstance();
  }

  public static NullOnEmptyConverterFactory_Factory create() {
    // The JVM initializes InstanceHolder, and with it INSTANCE, once on first use, so every
    // create() returns the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static NullOnEmptyConverterFactory newInstance() {
    return new NullOnEmptyConverterFactory();
  }

  private static final class InstanceHolder {
    private static final NullOnEmptyConverterFactory_Factory INSTANCE = new NullOnEmptyConverterFactory_Factory();
  }
}
