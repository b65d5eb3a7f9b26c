/*
 * Supplies a new Serializer on every get() call. Because it needs nothing, create() returns one
 * lazily built factory from InstanceHolder instead of allocating a new one.
 */
package com.evrinex.data.common.serializer;

import dagger.internal.Factory;


public final class Serializer_Factory implements Factory {
  @Override
  public Serializer get() {
    return newInstance();
  }

  public static Serializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Serializer newInstance() {
    return new Serializer();
  }

  private static final class InstanceHolder {
    private static final Serializer_Factory INSTANCE = new Serializer_Factory();
  }
}
