/*
 * Supplies TaskProgramCacheImpl objects to Dagger from four providers: a DBManager, a
 * DBTaskProgramReader, a Serializer and a ThreadExecutor. get() reads all four and passes them to
 * newInstance in that order, and newInstance calls the cache constructor. The static create method
 * builds the factory from the four providers.
 */
package com.evrinex.data.program.cache;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;
import com.evrinex.data.common.serializer.Serializer;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class TaskProgramCacheImpl_Factory implements Factory<TaskProgramCacheImpl> {
  private final Provider<DBManager> dbManagerProvider;

  /**
   * Reading from this provider builds a reader whenever the provider creates one rather than
   * returning a shared instance.
   */
  private final Provider<DBTaskProgramReader> taskProgramReaderProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<ThreadExecutor> executorProvider;

  public TaskProgramCacheImpl_Factory(Provider<DBManager> dbManagerProvider,
      Provider<DBTaskProgramReader> taskProgramReaderProvider,
      Provider<Serializer> serializerProvider,
      Provider<ThreadExecutor> executorProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.taskProgramReaderProvider = taskProgramReaderProvider;
    this.serializerProvider = serializerProvider;
    this.executorProvider = executorProvider;
  }

  public static TaskProgramCacheImpl_Factory create(Provider<DBManager> dbManagerProvider,
      Provider<DBTaskProgramReader> taskProgramReaderProvider,
      Provider<Serializer> serializerProvider,
      Provider<ThreadExecutor> executorProvider) {
    return new TaskProgramCacheImpl_Factory(dbManagerProvider, taskProgramReaderProvider, serializerProvider, executorProvider);
  }

  public static TaskProgramCacheImpl newInstance(DBManager dbManager,
      DBTaskProgramReader taskProgramReader, Serializer serializer, ThreadExecutor executor) {
    return new TaskProgramCacheImpl(dbManager, taskProgramReader, serializer, executor);
  }

  @Override
  public TaskProgramCacheImpl get() {
    // The four providers are read in constructor-argument order on every call. Each call returns a
    // new cache unless the providers return shared objects.
    return newInstance(dbManagerProvider.get(), taskProgramReaderProvider.get(), serializerProvider.get(), executorProvider.get());
  }
}
