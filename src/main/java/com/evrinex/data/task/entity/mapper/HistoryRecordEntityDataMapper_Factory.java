/*
 * Supplies HistoryRecordEntityDataMapper instances to Dagger. The mapper takes no arguments, so
 * get and newInstance build a new one each time.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;


public final class HistoryRecordEntityDataMapper_Factory implements Factory {
  public static HistoryRecordEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HistoryRecordEntityDataMapper newInstance() {
    return new HistoryRecordEntityDataMapper();
  }

  @Override
  public HistoryRecordEntityDataMapper get() {
    return newInstance();
  }

  /**
   * The JVM initializes this holder on the first call to create, so exactly one factory instance
   * exists and every caller shares it.
   */
  private static final class InstanceHolder {
    private static final HistoryRecordEntityDataMapper_Factory INSTANCE = new HistoryRecordEntityDataMapper_Factory();
  }
}
