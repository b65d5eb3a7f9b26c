/*
 * Dagger factory for UnitResultBodyEntityDataMapper, which takes no dependencies. For that reason
 * one factory instance is shared, while get still creates a new mapper on each call.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;


public final class UnitResultBodyEntityDataMapper_Factory implements Factory {
  @Override
  public UnitResultBodyEntityDataMapper get() {
    return newInstance();
  }

  public static UnitResultBodyEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnitResultBodyEntityDataMapper newInstance() {
    return new UnitResultBodyEntityDataMapper();
  }

  /**
   * Lazy-holder idiom: INSTANCE is created the first time create touches this class, and JVM class
   * initialization runs that creation once even across threads.
   */
  private static final class InstanceHolder {
    private static final UnitResultBodyEntityDataMapper_Factory INSTANCE = new UnitResultBodyEntityDataMapper_Factory();
  }
}
