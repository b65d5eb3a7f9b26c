package com.evrinex.data.program.cache;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;
import com.evrinex.data.common.serializer.Serializer;

import di.AdapterFactory;

/**
 * Supplies a new TaskProgramCacheImpl on each get(); the cache takes a DBManager directly as well
 * as a DBTaskProgramReader, which is itself built over a DBManager.
 */
public final class TaskProgramCacheImpl_Factory implements AdapterFactory<TaskProgramCacheImpl> {
  private final AdapterFactory<DBManager> dbManagerProvider;

  private final AdapterFactory<DBTaskProgramReader> taskProgramReaderProvider;

  private final AdapterFactory<Serializer> serializerProvider;

  private final AdapterFactory<ThreadExecutor> executorProvider;

  public TaskProgramCacheImpl_Factory(AdapterFactory<DBManager> dbManagerProvider,
      AdapterFactory<DBTaskProgramReader> taskProgramReaderProvider,
      AdapterFactory<Serializer> serializerProvider,
      AdapterFactory<ThreadExecutor> executorProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.taskProgramReaderProvider = taskProgramReaderProvider;
    this.serializerProvider = serializerProvider;
    this.executorProvider = executorProvider;
  }

  public static TaskProgramCacheImpl_Factory create(AdapterFactory<DBManager> dbManagerProvider,
      AdapterFactory<DBTaskProgramReader> taskProgramReaderProvider,
      AdapterFactory<Serializer> serializerProvider,
      AdapterFactory<ThreadExecutor> executorProvider) {
    return new TaskProgramCacheImpl_Factory(dbManagerProvider, taskProgramReaderProvider, serializerProvider, executorProvider);
  }

  /**
   * All four dependencies must already be resolved here; the executor comes last in the parameter
   * list.
   */
  public static TaskProgramCacheImpl newInstance(DBManager dbManager,
      DBTaskProgramReader taskProgramReader, Serializer serializer, ThreadExecutor executor) {
    return new TaskProgramCacheImpl(dbManager, taskProgramReader, serializer, executor);
  }

  @Override
  public TaskProgramCacheImpl get() {
    // Providers are queried in parameter order: database manager, reader, serializer, executor.
    return newInstance(dbManagerProvider.get(), taskProgramReaderProvider.get(), serializerProvider.get(), executorProvider.get());
  }
}
