/*
 * Supplies StatusTitleEntityDataMapper instances to Dagger. The mapper has no dependencies, and
 * each get or newInstance call builds a new one.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;


public final class StatusTitleEntityDataMapper_Factory implements Factory {
  public static StatusTitleEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StatusTitleEntityDataMapper newInstance() {
    return new StatusTitleEntityDataMapper();
  }

  @Override
  public StatusTitleEntityDataMapper get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder on the first call to create, giving one lazily built factory
   * that all callers share.
   */
  private static final class InstanceHolder {
    private static final StatusTitleEntityDataMapper_Factory INSTANCE = new StatusTitleEntityDataMapper_Factory();
  }
}
