/*
 * Supplies UserTaskCacheImpl instances to Dagger from providers of the database manager, the JSON
 * reader, the serializer and the thread executor. get() resolves all four providers on each call,
 * so each call yields a new cache, and the cache's constructor throws IllegalArgumentException if
 * any provider returns null. create() wraps the providers, and newInstance() builds a cache from
 * values the caller holds, which also goes through that null check.
 */
package com.evrinex.data.task.cache;

import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.data.common.cache.DBManager;
import com.evrinex.data.common.serializer.Serializer;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class UserTaskCacheImpl_Factory implements Factory<UserTaskCacheImpl> {
  private final Provider<DBManager> dbManagerProvider;

  private final Provider<DBUserTaskReader> userTaskReaderProvider;

  private final Provider<Serializer> serializerProvider;

  private final Provider<ThreadExecutor> executorProvider;

  public UserTaskCacheImpl_Factory(
      Provider<DBManager> dbManagerProvider,
      Provider<DBUserTaskReader> userTaskReaderProvider,
      Provider<Serializer> serializerProvider,
      Provider<ThreadExecutor> executorProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.userTaskReaderProvider = userTaskReaderProvider;
    this.serializerProvider = serializerProvider;
    this.executorProvider = executorProvider;
  }

  @Override
  public UserTaskCacheImpl get() {
    // The arguments follow the constructor's order: manager, reader, serializer, executor.
    return new UserTaskCacheImpl(
        dbManagerProvider.get(),
        userTaskReaderProvider.get(),
        serializerProvider.get(),
        executorProvider.get());
  }

  public static UserTaskCacheImpl_Factory create(
      Provider<DBManager> dbManagerProvider,
      Provider<DBUserTaskReader> userTaskReaderProvider,
      Provider<Serializer> serializerProvider,
      Provider<ThreadExecutor> executorProvider) {
    return new UserTaskCacheImpl_Factory(
        dbManagerProvider, userTaskReaderProvider, serializerProvider, executorProvider);
  }

  public static UserTaskCacheImpl newInstance(
      DBManager dbManager,
      DBUserTaskReader userTaskReader,
      Serializer serializer,
      ThreadExecutor executor) {
    return new UserTaskCacheImpl(dbManager, userTaskReader, serializer, executor);
  }
}
