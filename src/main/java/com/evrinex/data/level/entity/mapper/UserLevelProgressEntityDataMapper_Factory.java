/*
 * Provides UserLevelProgressEntityDataMapper instances without dependencies: every create call
 * returns the same factory, and every get call returns a newly constructed mapper.
 */
package com.evrinex.data.level.entity.mapper;

import dagger.internal.Factory;


public final class UserLevelProgressEntityDataMapper_Factory implements Factory<UserLevelProgressEntityDataMapper> {
  public static UserLevelProgressEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static shortcut that builds a mapper without going through a factory instance.
   */
  public static UserLevelProgressEntityDataMapper newInstance() {
    return new UserLevelProgressEntityDataMapper();
  }

  @Override
  public UserLevelProgressEntityDataMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    private static final UserLevelProgressEntityDataMapper_Factory INSTANCE = new UserLevelProgressEntityDataMapper_Factory();
  }
}
