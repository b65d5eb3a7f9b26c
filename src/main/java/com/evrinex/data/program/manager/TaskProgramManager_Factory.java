/*
 * Builds TaskProgramManager objects from a ThreadExecutor and a DBManager. Each is taken from its
 * provider at the moment get() runs and handed to the constructor through newInstance().
 */
package com.evrinex.data.program.manager;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class TaskProgramManager_Factory implements Factory<TaskProgramManager> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<DBManager> dbManagerProvider;

  public TaskProgramManager_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DBManager> dbManagerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public TaskProgramManager get() {
    // Each call yields a new TaskProgramManager; whether it shares an executor or DB manager with
    // earlier ones depends only on what the providers return.
    return newInstance(threadExecutorProvider.get(), dbManagerProvider.get());
  }

  public static TaskProgramManager_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<DBManager> dbManagerProvider) {
    return new TaskProgramManager_Factory(threadExecutorProvider, dbManagerProvider);
  }

  public static TaskProgramManager newInstance(ThreadExecutor threadExecutor,
      DBManager dbManager) {
    return new TaskProgramManager(threadExecutor, dbManager);
  }
}
