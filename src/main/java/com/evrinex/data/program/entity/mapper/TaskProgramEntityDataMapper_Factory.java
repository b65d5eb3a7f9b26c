/*
 * Supplies TaskProgramEntityDataMapper objects, which need no dependencies; each get() returns a
 * new one from newInstance().
 */
package com.evrinex.data.program.entity.mapper;

import dagger.internal.Factory;


public final class TaskProgramEntityDataMapper_Factory implements Factory<TaskProgramEntityDataMapper> {
  @Override
  public TaskProgramEntityDataMapper get() {
    return newInstance();
  }

  public static TaskProgramEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TaskProgramEntityDataMapper newInstance() {
    return new TaskProgramEntityDataMapper();
  }

  /**
   * Holds the single factory that create() returns; it is built lazily when create() first loads
   * this class.
   */
  private static final class InstanceHolder {
    private static final TaskProgramEntityDataMapper_Factory INSTANCE = new TaskProgramEntityDataMapper_Factory();
  }
}
