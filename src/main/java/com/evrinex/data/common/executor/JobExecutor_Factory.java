/*
 * Gives Dagger a new JobExecutor on each get(). With no dependencies, create() reuses one factory
 * kept in InstanceHolder, which the JVM builds on first access.
 */
package com.evrinex.data.common.executor;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory {
  @Override
  public JobExecutor get() {
    return newInstance();
  }

  public static JobExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobExecutor newInstance() {
    return new JobExecutor();
  }

  private static final class InstanceHolder {
    private static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();
  }
}
