/*
 * Supplies ActionTitleEntityDataMapper instances to Dagger. The mapper needs no dependencies, so
 * get and newInstance build a new one on every call.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;


public final class ActionTitleEntityDataMapper_Factory implements Factory {
  public static ActionTitleEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActionTitleEntityDataMapper newInstance() {
    return new ActionTitleEntityDataMapper();
  }

  @Override
  public ActionTitleEntityDataMapper get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder on the first call to create, so the one shared factory is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final ActionTitleEntityDataMapper_Factory INSTANCE = new ActionTitleEntityDataMapper_Factory();
  }
}
