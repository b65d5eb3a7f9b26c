/*
 * Builds TaskProgramDataStoreFactory objects from a TaskProgramApi and a TaskProgramCache, taking
 * each from its provider when get() is called and passing them through newInstance() to the
 * constructor.
 */
package com.evrinex.data.program.repository.datasource;

import com.evrinex.data.program.cache.TaskProgramCache;
import com.evrinex.data.program.network.TaskProgramApi;
import dagger.internal.Factory;
import javax.inject.Provider;


public final class TaskProgramDataStoreFactory_Factory implements Factory<TaskProgramDataStoreFactory> {
  private final Provider<TaskProgramApi> taskProgramApiProvider;

  private final Provider<TaskProgramCache> taskProgramCacheProvider;

  public TaskProgramDataStoreFactory_Factory(
      Provider<TaskProgramApi> taskProgramApiProvider,
      Provider<TaskProgramCache> taskProgramCacheProvider) {
    this.taskProgramApiProvider = taskProgramApiProvider;
    this.taskProgramCacheProvider = taskProgramCacheProvider;
  }

  @Override
  public TaskProgramDataStoreFactory get() {
    // The API provider is resolved before the cache provider, and each call creates a fresh store
    // factory rather than reusing one.
    return newInstance(taskProgramApiProvider.get(), taskProgramCacheProvider.get());
  }

  public static TaskProgramDataStoreFactory_Factory create(
      Provider<TaskProgramApi> taskProgramApiProvider,
      Provider<TaskProgramCache> taskProgramCacheProvider) {
    return new TaskProgramDataStoreFactory_Factory(taskProgramApiProvider, taskProgramCacheProvider);
  }

  /**
   * Arguments are passed in the order the constructor expects: the API first, then the cache.
   */
  public static TaskProgramDataStoreFactory newInstance(TaskProgramApi taskProgramApi,
      TaskProgramCache taskProgramCache) {
    return new TaskProgramDataStoreFactory(taskProgramApi, taskProgramCache);
  }
}
