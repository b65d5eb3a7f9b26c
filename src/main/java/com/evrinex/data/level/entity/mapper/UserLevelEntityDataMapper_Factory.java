/*
 * Supplies UserLevelEntityDataMapper, which has a no-argument constructor: create returns one
 * shared factory, and get makes a new mapper per call.
 */
package com.evrinex.data.level.entity.mapper;

import dagger.internal.Factory;


public final class UserLevelEntityDataMapper_Factory implements Factory<UserLevelEntityDataMapper> {
  public static UserLevelEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserLevelEntityDataMapper newInstance() {
    return new UserLevelEntityDataMapper();
  }

  @Override
  public UserLevelEntityDataMapper get() {
    return newInstance();
  }

  /**
   * The holder's static field is set once, on first access, by JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final UserLevelEntityDataMapper_Factory INSTANCE = new UserLevelEntityDataMapper_Factory();
  }
}
