/*
 * Supplies dependency-free BindIdentityBodyDataMapper instances: create returns one shared
 * factory, and get builds a new mapper.
 */
package com.evrinex.data.identity.entity.mapper;

import dagger.internal.Factory;


public final class BindIdentityBodyDataMapper_Factory implements Factory<BindIdentityBodyDataMapper> {
  public static BindIdentityBodyDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BindIdentityBodyDataMapper newInstance() {
    return new BindIdentityBodyDataMapper();
  }

  @Override
  public BindIdentityBodyDataMapper get() {
    return newInstance();
  }

  /**
   * The nested holder is initialized only on the first create call, and JVM class initialization
   * guarantees a single INSTANCE.
   */
  private static final class InstanceHolder {
    private static final BindIdentityBodyDataMapper_Factory INSTANCE = new BindIdentityBodyDataMapper_Factory();
  }
}
