package com.evrinex.data.program.manager;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;

import inject.AdapterFactory;

/**
 * Supplies a TaskProgramManager wired with a ThreadExecutor and a DBManager taken from the given
 * providers.
 */
public final class TaskProgramManager_Factory implements AdapterFactory<TaskProgramManager> {
  private final AdapterFactory<ThreadExecutor> threadExecutorProvider;

  private final AdapterFactory<DBManager> dbManagerProvider;

  public TaskProgramManager_Factory(AdapterFactory<ThreadExecutor> threadExecutorProvider,
      AdapterFactory<DBManager> dbManagerProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public TaskProgramManager get() {
    // Every get() yields a new manager. Whether the executor and DB manager are shared across
    // managers is decided by their providers.
    return newInstance(threadExecutorProvider.get(), dbManagerProvider.get());
  }

  public static TaskProgramManager_Factory create(
      AdapterFactory<ThreadExecutor> threadExecutorProvider,
      AdapterFactory<DBManager> dbManagerProvider) {
    return new TaskProgramManager_Factory(threadExecutorProvider, dbManagerProvider);
  }

  public static TaskProgramManager newInstance(ThreadExecutor threadExecutor,
      DBManager dbManager) {
    return new TaskProgramManager(threadExecutor, dbManager);
  }
}
