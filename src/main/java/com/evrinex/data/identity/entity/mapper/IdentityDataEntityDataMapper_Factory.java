/*
 * Supplies IdentityDataEntityDataMapper, which takes no constructor arguments: create hands out
 * one shared factory, and get builds a new mapper each time.
 */
package com.evrinex.data.identity.entity.mapper;

import dagger.internal.Factory;


public final class IdentityDataEntityDataMapper_Factory implements Factory<IdentityDataEntityDataMapper> {
  public static IdentityDataEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IdentityDataEntityDataMapper newInstance() {
    return new IdentityDataEntityDataMapper();
  }

  @Override
  public IdentityDataEntityDataMapper get() {
    return newInstance();
  }

  /**
   * Loaded on first use, so INSTANCE is created lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final IdentityDataEntityDataMapper_Factory INSTANCE = new IdentityDataEntityDataMapper_Factory();
  }
}
