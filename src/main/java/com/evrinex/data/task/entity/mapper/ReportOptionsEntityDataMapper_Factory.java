/*
 * Supplies ReportOptionsEntityDataMapper instances to Dagger. It needs no dependencies, so get and
 * newInstance produce a new mapper on each call.
 */
package com.evrinex.data.task.entity.mapper;

import dagger.internal.Factory;


public final class ReportOptionsEntityDataMapper_Factory implements Factory {
  public static ReportOptionsEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ReportOptionsEntityDataMapper newInstance() {
    return new ReportOptionsEntityDataMapper();
  }

  @Override
  public ReportOptionsEntityDataMapper get() {
    return newInstance();
  }

  /**
   * The JVM builds this holder on the first call to create, so one factory instance is created
   * lazily and then reused.
   */
  private static final class InstanceHolder {
    private static final ReportOptionsEntityDataMapper_Factory INSTANCE = new ReportOptionsEntityDataMapper_Factory();
  }
}
